/*
 * greenDAO property converter that stores a TwMsgContent in the database as JSON text using Gson,
 * and reads it back the same way. A null value maps to null in both directions.
 */
package com.torvetec.visitors.im.enity;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TwMsgContentConverter implements PropertyConverter<TwMsgContent, String> {

    @Override
    public TwMsgContent convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // A new Gson instance is built on every call. Fields missing from the JSON stay at their
        // Java defaults.
        return new Gson().fromJson(databaseValue, TwMsgContent.class);
    }

    @Override
    public String convertToDatabaseValue(TwMsgContent entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
