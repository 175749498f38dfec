/*
 * Maps each filter kind to its implementing class; LOGIN maps to IFilterLoginStatus.
 */
package com.qualeria.culturalTaizhou.event.filter;

public enum IFilterType {
    LOGIN(IFilterLoginStatus.class);

    private Class<?> mClass;

    IFilterType(Class<?> clazz) {
        mClass = clazz;
    }

    public Class<?> getClazz() {
        return mClass;
    }
}
