/*
 * Static helpers for checking phone numbers, flooring decimals, parsing strings to ints and
 * drawing random ints.
 */
package com.torvetec.visitors.utils;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public final class MathUitls {
    //正则验证手机号码
    public static boolean isMobileNO(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            return false;
        }
        // Accepts exactly 11 digits that start with 1 and have 3 to 9 as the second digit.
        String regex = "^1[3-9]\\d{9}$";
        Pattern compile = Pattern.compile(regex);
        java.util.regex.Matcher matcher = compile.matcher(mobile);
        return matcher.matches();
    }


    //保留多少位小数
    public static double getDoubleFloor(double d, int v) {
        BigDecimal decimal = BigDecimal.valueOf(d);  //double --> BigDecimal
        // ROUND_FLOOR rounds toward negative infinity, so 2.567 to 2 places gives 2.56 and -2.561
        // gives -2.57.
        decimal = decimal.setScale(v, BigDecimal.ROUND_FLOOR);//设置小数位数
        return decimal.doubleValue();  //BigDecimal --> double
    }


    /**
     * 字符串转数字
     */
    public static int string2int(String str) {
        // Parses the string as a double and then truncates toward zero, so "3.9" gives 3; a null
        // or non-numeric string throws.
        double value = Double.parseDouble(str);
        Double dou = new Double(value);
        int i = dou.intValue();
        return i;
    }

    //生成随机数
    public static int getRandom(int max) {
        Random random = new Random();
        // Returns a value from 0 to max - 2 inclusive; a max below 2 makes nextInt throw
        // IllegalArgumentException.
        return random.nextInt(max - 1);
    }
}
