package ru.welreza.payments;

/**
 * DataBinding-ready binding resource mapping.
 */
public class BR {
    /**
     * These ids 0 to 3 must match the brNames entries in DataBinderMapperImpl.
     */
    public static final int _all = 0;
    public static final int fv = 1;
    public static final int vm = 2;
    public static final int fieldValue = 3;
}
