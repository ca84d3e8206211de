package com.norroria.welreza.client.android.di.module.data;

import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillMapper;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;

/**
 * Three providers return NameAutoFillMapper and four return DocAutoFillMapper, each built from a
 * distinct code 1 to 7, which is also its key in its type's map. The code is the only thing that
 * differs between same-type providers.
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
    @IntoMap
    @IntKey(1)
    NameAutoFillMapper createFullNameMapper() {
        return NameAutoFillMapper.create(1);
    }

    @Provides
    @IntoMap
    @IntKey(2)
    NameAutoFillMapper createAddressMapper() {
        return NameAutoFillMapper.create(2);
    }

    @Provides
    @IntoMap
    @IntKey(3)
    NameAutoFillMapper createPostalCodeMapper() {
        return NameAutoFillMapper.create(3);
    }

    @Provides
    @IntoMap
    @IntKey(4)
    DocAutoFillMapper createDocSerialMapper() {
        return DocAutoFillMapper.create(4);
    }

    @Provides
    @IntoMap
    @IntKey(5)
    DocAutoFillMapper createDocNumberMapper() {
        return DocAutoFillMapper.create(5);
    }

    @Provides
    @IntoMap
    @IntKey(6)
    DocAutoFillMapper createDocIssueDateMapper() {
        return DocAutoFillMapper.create(6);
    }

    @Provides
    @IntoMap
    @IntKey(7)
    DocAutoFillMapper createDocIssuerMapper() {
        return DocAutoFillMapper.create(7);
    }
}
