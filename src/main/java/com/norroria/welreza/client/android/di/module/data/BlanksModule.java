package com.norroria.welreza.client.android.di.module.data;

import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillMapper;

import dagger.Module;
import dagger.Provides;

/**
 * Three providers return NameAutoFillMapper and four return DocAutoFillMapper, each built from a
 * distinct code 1 to 7. The code is the only thing that differs between same-type providers.
 */
@Module
public class BlanksModule {

    /**
     * Has no members and adds no bindings.
     */
    @Module
    public interface Declaration {
    }

    @Provides
    NameAutoFillMapper createFullNameMapper() {
        return NameAutoFillMapper.create(1);
    }

    @Provides
    NameAutoFillMapper createAddressMapper() {
        return NameAutoFillMapper.create(2);
    }

    @Provides
    NameAutoFillMapper createPostalCodeMapper() {
        return NameAutoFillMapper.create(3);
    }

    @Provides
    DocAutoFillMapper createDocSerialMapper() {
        return DocAutoFillMapper.create(4);
    }

    @Provides
    DocAutoFillMapper createDocNumberMapper() {
        return DocAutoFillMapper.create(5);
    }

    @Provides
    DocAutoFillMapper createDocIssueDateMapper() {
        return DocAutoFillMapper.create(6);
    }

    @Provides
    DocAutoFillMapper createDocIssuerMapper() {
        return DocAutoFillMapper.create(7);
    }
}
