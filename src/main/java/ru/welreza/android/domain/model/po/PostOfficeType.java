package ru.welreza.android.domain.model.po;

import android.support.annotation.NonNull;

public enum PostOfficeType {
    GOPS(8),      // Головные отделения почтовой связи
    SOPS(9),      // Специализированные отделения почтовой связи
    OP(11),       // Отделения почтовой связи
    PPS(12),      // Пункты по приему заказов
    POPS(18),     // Пункты выдачи
    POCHTOMAT(33), // Почтоматы
    UNKNOWN(-1);  // Неопределеннный тип почтового отделения

    private final int mCode;

    PostOfficeType(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @NonNull
    public static PostOfficeType getTypeById(int typeId) {
        // Never returns null: any code not listed, including -1, resolves to UNKNOWN.
        PostOfficeType resType = UNKNOWN;
        for (PostOfficeType officeType : values()) {
            if (officeType.getCode() == typeId) {
                resType = officeType;
                break;
            }
        }
        return resType;
    }
}
