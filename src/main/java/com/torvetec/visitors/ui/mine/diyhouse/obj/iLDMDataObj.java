/*
 * Parses a fixed-layout byte frame into measurement fields and four display lines. The constructor
 * normalises the bytes and reads the error code, mode, location and unit at indexes 4 to 7. It
 * then reads four big-endian 32-bit values from bytes 8 to 23 and picks a unit for each line.
 * After that it calls `GetLineText` for each line, which formats the values through
 * `datatoString`. `GetLineText` relies on fields that only the byte constructor fills in, so the
 * no-argument constructor leaves it unusable.
 */
package com.torvetec.visitors.ui.mine.diyhouse.obj;

public class iLDMDataObj extends BaseIidmDataObj {
    private int cadvalue;
    private int errorCode;
    private String errorStr;
    /**
     * 240 when there is no error and no "- - -" value, 255 on a nonzero error code, and otherwise
     * the index of the first line holding the "- - -" value.
     */
    private int markType;
    private int measureLocation;
    private int recMode;
    /**
     * Frame bytes as unsigned values from 0 to 255.
     */
    private int[] databuf;
    private String[] lineUnitArray;
    private String line1Unit;
    private int[] measuredata;
    private String strDataline1;
    private String strDataline2;
    private String strDataline3;
    private String strDataline4;
    private String strResultUnit;
    private String strUnit;

    /**
     * The frame must hold at least 24 bytes; a null or empty array leaves every field at its
     * default.
     */
    public iLDMDataObj(byte[] data) {
        if (data != null && data.length > 0) {
            BleUtil.dec_hex(data);
            this.databuf = new int[data.length];

            for (int i = 0; i < data.length; ++i) {
                // Adding 256 before the modulo keeps the result non-negative; for example -1
                // becomes 255 and 100 stays 100.
                this.databuf[i] = (data[i] + 256) % 256;
            }

            this.markType = 240;
            this.errorCode = this.databuf[4];
            if (this.errorCode != 0) {
                this.markType = 255;
            }

            switch (this.errorCode) {
                case 204:
                    this.errorStr = "Triangular Relationship";
                    break;
                case 208:
                    this.errorStr = "Over Range";
                    break;
                case 255:
                    this.errorStr = "Hardware Applause";
            }

            this.recMode = this.databuf[5];
            this.measureLocation = this.databuf[6];
            // The unit byte must lie from 0 to 5, or the `arr` lookup throws; a value of 1 selects
            // "m", which the later branches test as the metric case.
            int MeasureUnit = this.databuf[7];
            String[] arr = new String[]{" ", "m", "in", "in+", "ft", "ft&in"};
            this.strUnit = arr[MeasureUnit];
            this.measuredata = new int[4];

            for (int i = 0; i < 4; ++i) {
                // Packs four unsigned bytes most significant first; for example 0, 0, 3, 232 gives
                // 1000.
                this.measuredata[i] = this.databuf[i * 4 + 8] << 24 & -16777216 | this.databuf[i * 4 + 9] << 16 & 16711680 | this.databuf[i * 4 + 10] << 8 & '\uff00' | this.databuf[i * 4 + 11] & 255;
            }

            if (this.measuredata[0] == -268435457) {
                if (this.recMode == 21 || this.recMode == 22) {
                    if (this.databuf[7] == 1) {
                        this.strUnit = "m²";
                    } else {
                        this.strUnit = "ft²";
                    }
                }

                if (this.recMode == 23 || this.recMode == 24) {
                    if (this.databuf[7] == 1) {
                        this.strUnit = "m³";
                    } else {
                        this.strUnit = "ft³";
                    }
                }
            }

            if (this.recMode != 8 && this.recMode != 13 && this.recMode != 14 && this.recMode != 15 && this.recMode != 16) {
                this.line1Unit = this.strUnit;
            } else {
                this.line1Unit = "°";
            }

            // Modes 3, 21 and 22 give the result line an area unit, modes 4, 23 and 24 give it a
            // volume unit, and every other mode reuses the measurement unit.
            switch (this.recMode) {
                case 3:
                case 21:
                case 22:
                    if (this.databuf[7] == 1) {
                        this.strResultUnit = "m²";
                    } else {
                        this.strResultUnit = "ft²";
                    }
                    break;
                case 4:
                case 23:
                case 24:
                    if (this.databuf[7] == 1) {
                        this.strResultUnit = "m³";
                    } else {
                        this.strResultUnit = "ft³";
                    }
                    break;
                default:
                    this.strResultUnit = this.strUnit;
            }


            // Index `i` here holds the unit for display line `i` and for `measuredata[i]`.
            this.lineUnitArray = new String[]{this.line1Unit, this.strUnit, this.strUnit, this.strResultUnit};
            if (this.errorCode == 0) {
                int j = 0;
                if (this.recMode == 13 || this.recMode == 14 || this.recMode == 15 || this.recMode == 16) {
                    j = 1;
                }

                for (; j < 4; ++j) {
                    if (this.measuredata[j] == -268435458) {
                        this.markType = j;
                        break;
                    }
                }
            }

            // Computed once here; the setters can later replace them without touching
            // `measuredata`.
            this.strDataline1 = this.GetLineText(0);
            this.strDataline2 = this.GetLineText(1);
            this.strDataline3 = this.GetLineText(2);
            this.strDataline4 = this.GetLineText(3);
            this.cadvalue = this.measuredata[3];
        }

    }

    public iLDMDataObj() {
    }

    /**
     * `lineNo` must be 0 to 3.
     */
    public String GetLineText(int lineNo) {
        String lineUnit;
        if (this.errorCode != 0) {
            if (lineNo == 0 || lineNo == 1) {
                return "";
            }

            if (lineNo == 2) {
                return "Err";
            }

            if (lineNo == 3) {
                return this.errorStr;
            }
        }

        lineUnit = this.lineUnitArray[lineNo];
        String valuestr = this.datatoString(this.measuredata[lineNo], lineUnit);
        if (valuestr == null) {
            valuestr = "";
        }
        if (this.recMode == 11) {
            if (lineNo == 1) {
                if (this.measuredata[lineNo] >= 0 && this.measuredata[lineNo] <= 60) {
                    return String.format("%02d", this.measuredata[lineNo]);
                }
            }

            if (lineNo == 2) {
                return "SEC";
            }
        }

        // Empty values and "ft&in" values get no suffix, because "ft&in" already carries its own
        // marks; "in+" values get "in" as their suffix.
        if (!valuestr.equals("") && !lineUnit.equals("ft&in")) {
            return lineUnit.equals("in+") ? valuestr + "in" : valuestr + lineUnit;
        } else {
            return valuestr;
        }
    }

    /**
     * Returns null for a unit this method does not handle, such as the " " unit; `GetLineText`
     * turns that null into an empty string.
     */
    public String datatoString(int data, String unitstr) {
        String value = null;
        if (data == -268435457) {
            return "";
        } else if (data == -268435458) {
            return "- - -";
        } else {
            if (!unitstr.equals("ft&in") && !unitstr.equals("in+")) {
                if (unitstr.equals("°")) {
                    // Degree values are tenths, so 455 gives "45.5".
                    value = String.format("%.1f", (double)data / 10.0D);
                } else if (unitstr.equals("in")) {
                    // For example 1000 gives 39.375, which prints as "39.4".
                    value = String.format("%.1f", (double)data * 39.37D / 1000.0D + 0.005D);
                } else if (!unitstr.equals("m") && !unitstr.equals("m²") && !unitstr.equals("m³")) {
                    if (unitstr.equals("ft")) {
                        value = String.format("%.3f", (double)data * 3.281D / 1000.0D - 0.0005D);
                    } else if (unitstr.equals("ft²")) {
                        value = String.format("%.3f", (double)data * 3.281D * 3.281D / 1000.0D - 0.0005D);
                    } else if (unitstr.equals("ft³")) {
                        value = String.format("%.3f", (double)data * 3.281D * 3.281D * 3.281D / 1000.0D - 0.0005D);
                    }
                } else {
                    // Metric values are thousandths, so 1234 gives "1.234".
                    value = String.format("%.3f", (double)data / 1000.0D);
                }

                return value;
            } else {
                // inches, scaled by 1000
                double inches_original = (float)((double)data * 39.37D);
                double inches = inches_original;
                // Whole feet, truncated toward zero; for example 1000 gives 39370 scaled inches,
                // which is 3 feet.
                int feets = (int)(inches / 12.0D / 1000.0D);
                if (unitstr.equals("ft&in")) {
                    // Only "ft&in" takes the feet out of the inches, so "in+" keeps the total inch
                    // count.
                    inches = inches_original - (double)(feets * 1000 * 12);
                }

                int inch = (int)(inches / 1000.0D);
                // sixteenths of an inch, reduced below
                int fraction = (int)(inches - (double)(inch * 1000)) * 16 / 1000;
                int dencomi = 16;

                // Reduces the fraction by halving at most three times; for example 8/16 becomes
                // 4/8, then 2/4, then 1/2.
                for(int index = 0; index < 3 && fraction % 2 == 0; ++index) {
                    fraction /= 2;
                    dencomi /= 2;
                }

                // A negative part is printed as its absolute value behind a Unicode hyphen.
                if (feets < 0 || inch < 0 || fraction < 0 || dencomi < 0) {
                    feets = Math.abs(feets);
                    inch = Math.abs(inch);
                    fraction = Math.abs(fraction);
                    dencomi = Math.abs(dencomi);
                    if (fraction == 0) {
                        if (unitstr.equals("ft&in")) {
                            value = String.format("\u2010%.0f'%.0f%.0f\"", (float)feets, (float)(inch / 10), (float)(inch % 10));
                        } else {
                            value = String.format("\u2010%.0f", (float)inch);
                        }
                    } else if (unitstr.equals("ft&in")) {
                        value = String.format("\u2010%.0f'%.0f%.0f\" %.0f/%.0f", (float)feets, (float)(inch / 10), (float)(inch % 10), (float)fraction, (float)dencomi);
                    } else {
                        value = String.format("\u2010%.0f  %.0f/%.0f", (float)inch, (float)fraction, (float)dencomi);
                    }
                } else if (fraction == 0) {
                    if (unitstr.equals("ft&in")) {
                        value = String.format("%d'%d%d\"", feets, inch / 10, inch % 10);
                    } else {
                        value = String.format("%d", inch);
                    }
                } else if (unitstr.equals("ft&in")) {
                    // Continuing the 1000 example in "ft&in", this gives 3'03" 5/16, where `inch`
                    // is written as two digits.
                    value = String.format("%d'%d%d\" %d/%d", feets, inch / 10, inch % 10, fraction, dencomi);
                } else {
                    value = String.format("%d  %d/%d", inch, fraction, dencomi);
                }

                return value;
            }
        }
    }

    public int getCADValue() {
        return this.cadvalue;
    }

    public int getMarkType() {
        return this.markType;
    }

    public int getMeasureLocation() {
        return this.measureLocation;
    }

    public int getRecMode() {
        return this.recMode;
    }

    public String getStrDataline1() {
        return this.strDataline1;
    }

    public String getStrDataline2() {
        return this.strDataline2;
    }

    public String getStrDataline3() {
        return this.strDataline3;
    }

    public String getStrDataline4() {
        return this.strDataline4;
    }

    public void setCADValue(int value) {
        this.cadvalue = value;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public void setMeasureLocation(int measureLocation) {
        this.measureLocation = measureLocation;
    }

    public void setRecMode(int recMode) {
        this.recMode = recMode;
    }

    public void setStrDataline1(String strDataline1) {
        this.strDataline1 = strDataline1;
    }

    public void setStrDataline2(String strDataline2) {
        this.strDataline2 = strDataline2;
    }

    public void setStrDataline3(String strDataline3) {
        this.strDataline3 = strDataline3;
    }

    public void setStrDataline4(String strDataline4) {
        this.strDataline4 = strDataline4;
    }
}
