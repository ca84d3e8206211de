/*
 * Dagger factory that assembles a PostalCodePresenter from seven providers. get takes one value
 * from each of the six constructor providers and builds the presenter through newInstance. Only
 * after that does it inject SignOut into a member reached through the base presenter's injector,
 * so that member is not yet set while the constructor runs. Each get call builds a new presenter,
 * and this class caches nothing. create only wraps the providers, and newInstance runs the
 * constructor alone.
 */
package com.norroria.welreza.client.android.ui.pc;

import com.norroria.welreza.client.android.base.presenter.BaseNullViewPresenter_MembersInjector;
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.usecase.pc.CreatePostalCode;
import ru.welreza.android.domain.usecase.pc.DeletePostalCodes;
import ru.welreza.android.domain.usecase.pc.GetPostalCodes;
import ru.welreza.android.domain.usecase.pc.UpdatePostalCodeName;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PostalCodePresenter_Factory implements Factory<PostalCodePresenter> {
    private final Provider<GetPostalCodes> getPostalCodesProvider;

    private final Provider<CreatePostalCode> createPostalCodeProvider;

    private final Provider<UpdatePostalCodeName> updatePostalCodeNameProvider;

    private final Provider<DeletePostalCodes> deletePostalCodesProvider;

    private final Provider<PostalCodeViewModelMapper> viewModelMapperProvider;

    private final Provider<CheckApiVersion> checkApiVersionProvider;

    // Kept apart from the other providers because SignOut is not a constructor argument; only the
    // member injection step in get uses it.
    private final Provider<SignOut> signOutProvider;

    public PostalCodePresenter_Factory(Provider<GetPostalCodes> getPostalCodesProvider,
                                       Provider<CreatePostalCode> createPostalCodeProvider,
                                       Provider<UpdatePostalCodeName> updatePostalCodeNameProvider,
                                       Provider<DeletePostalCodes> deletePostalCodesProvider,
                                       Provider<PostalCodeViewModelMapper> viewModelMapperProvider,
                                       Provider<CheckApiVersion> checkApiVersionProvider,
                                       Provider<SignOut> signOutProvider) {
        this.getPostalCodesProvider = getPostalCodesProvider;
        this.createPostalCodeProvider = createPostalCodeProvider;
        this.updatePostalCodeNameProvider = updatePostalCodeNameProvider;
        this.deletePostalCodesProvider = deletePostalCodesProvider;
        this.viewModelMapperProvider = viewModelMapperProvider;
        this.checkApiVersionProvider = checkApiVersionProvider;
        this.signOutProvider = signOutProvider;
    }

    @Override
    public PostalCodePresenter get() {
        // Each provider's get is called once per presenter, so a provider that creates new objects
        // gives every presenter its own use cases.
        PostalCodePresenter instance = newInstance(
                getPostalCodesProvider.get(),
                createPostalCodeProvider.get(),
                updatePostalCodeNameProvider.get(),
                deletePostalCodesProvider.get(),
                viewModelMapperProvider.get(),
                checkApiVersionProvider.get());
        // Member injection has to follow construction because it fills a member on an instance
        // that already exists. It is done by the base presenter type's injector.
        BaseNullViewPresenter_MembersInjector.injectSignOut(instance, signOutProvider.get());
        return instance;
    }

    // Static entry point used in place of the constructor; it stores the providers without calling
    // any of them, so nothing is created until get.
    public static PostalCodePresenter_Factory create(
            Provider<GetPostalCodes> getPostalCodesProvider,
            Provider<CreatePostalCode> createPostalCodeProvider,
            Provider<UpdatePostalCodeName> updatePostalCodeNameProvider,
            Provider<DeletePostalCodes> deletePostalCodesProvider,
            Provider<PostalCodeViewModelMapper> viewModelMapperProvider,
            Provider<CheckApiVersion> checkApiVersionProvider,
            Provider<SignOut> signOutProvider) {
        return new PostalCodePresenter_Factory(
                getPostalCodesProvider,
                createPostalCodeProvider,
                updatePostalCodeNameProvider,
                deletePostalCodesProvider,
                viewModelMapperProvider,
                checkApiVersionProvider,
                signOutProvider);
    }

    // Calls the package-private constructor directly and skips the SignOut step, so a presenter
    // obtained here has no SignOut injected.
    public static PostalCodePresenter newInstance(
            GetPostalCodes getPostalCodesUseCase,
            CreatePostalCode createPostalCodeUseCase,
            UpdatePostalCodeName updatePostalCodeNameUseCase,
            DeletePostalCodes deletePostalCodesUseCase,
            PostalCodeViewModelMapper viewModelMapper,
            CheckApiVersion checkApiVersionUseCase) {
        return new PostalCodePresenter(
                getPostalCodesUseCase,
                createPostalCodeUseCase,
                updatePostalCodeNameUseCase,
                deletePostalCodesUseCase,
                viewModelMapper,
                checkApiVersionUseCase);
    }
}
