/*
 * Assembles the chats feature's object graph on top of a parent PresentationComponent and an
 * ActivityModule. The Builder collects both, refuses to build unless both are set, and hands them
 * to ChatsComponentImpl, whose constructor runs initialize once to wire providers in dependency
 * order. The activity objects, the three navigators and the clipboard-watcher and image-gallery
 * presenters are wrapped in DoubleCheck, so each has one instance per component. The chat,
 * free-text and attach-image presenters, the chat use cases, the mapper and the adapter are built
 * fresh on each request from parent accessors. Injection methods fill the fields of fragments and
 * dialogs through their member injectors, and a few inject methods do nothing.
 */
package com.norroria.welreza.client.android.ui.chat;

import com.norroria.welreza.client.android.base.presenter.BaseNullViewPresenter_MembersInjector;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.chat.viewmodel.MessageViewModelMapper;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageFragment;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryActivity;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryFragment;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryPresenter;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImagePresenter;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImagePresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.usecase.chat.GetChatHistory;
import ru.welreza.android.domain.usecase.chat.GetChatInput;
import ru.welreza.android.domain.usecase.chat.GetLocalAndRecentChat;
import ru.welreza.android.domain.usecase.chat.GetNewChatMessage;
import ru.welreza.android.domain.usecase.chat.SaveChatInput;
import ru.welreza.android.domain.usecase.chat.SendMessage;
import ru.welreza.android.domain.usecase.image.SaveImage_Factory;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
public final class DaggerChatsComponent {
    /**
     * Each call returns a new, empty builder; every component built this way holds its own cached
     * instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the wiring for one component instance. Fields hold providers built once in initialize,
     * and presentationComponent is also read directly by the methods that build objects on demand.
     */
    private static final class ChatsComponentImpl implements ChatsComponent {
        private final PresentationComponent presentationComponent;

        private final ChatsComponentImpl self;

        /**
         * Filled from ActivityModule_ActivityFactory, cached, and read only by the SaveImage
         * factory.
         */
        Provider activityProvider;

        /**
         * Cached FragmentActivity source shared by all three navigator factories, so every
         * navigator in this component is bound to the same activity.
         */
        Provider fragmentActivityProvider;

        Provider<ExternalAppNavigator> externalAppNavigatorProvider;

        Provider<TrackingNavigator> trackingNavigatorProvider;

        Provider<ChatsNavigator> chatsNavigatorProvider;

        /**
         * Forwarding providers like this one read the parent component on every get() and cache
         * nothing.
         */
        Provider<ClipboardCache> clipboardCacheProvider;

        Provider<BaseRxUseCaseDeps> rxUseCaseDepsProvider;

        /**
         * Not wrapped in DoubleCheck, so any reuse of the use case is up to its factory; it feeds
         * only the clipboard-watcher presenter.
         */
        Provider getBarcodeFromClipboardProvider;

        Provider<BarcodePreferences> barcodePreferencesProvider;

        Provider banBarcodeProvider;

        Provider<BarcodeHelper> barcodeHelperProvider;

        Provider validateBarcodeProvider;

        /**
         * Used only by the two cached presenters; the on-demand presenters call
         * presentationComponent.signOut() directly instead.
         */
        Provider<SignOut> provideSignOutProvider;

        Provider<CrashlyticsManager> crashlyticsManagerProvider;

        Provider<Scheduler> mainThreadSchedulerProvider;

        /**
         * Cached per component, so getClipboardWatcherPresenter returns the same presenter on
         * every call.
         */
        Provider<ClipboardWatcherPresenter> clipboardWatcherPresenterProvider;

        Provider<FileHelper> fileHelperProvider;

        Provider saveImageProvider;

        /**
         * Cached per component, so getImageGalleryPresenter returns the same presenter on every
         * call.
         */
        Provider<ImageGalleryPresenter> imageGalleryPresenterProvider;

        /**
         * presentationComponent is set before initialize runs; the forwarding providers take the
         * parent as a parameter rather than reading this field.
         */
        ChatsComponentImpl(ActivityModule activityModuleParam,
                PresentationComponent presentationComponentParam) {
            this.self = this;
            this.presentationComponent = presentationComponentParam;
            initialize(activityModuleParam, presentationComponentParam);
        }

        /**
         * Order matters here: each create call captures the provider objects current at that
         * moment, so every provider must be assigned before the line that passes it on. For
         * example, fragmentActivityProvider is set before the three navigator factories, and
         * moving it below them would hand them null.
         */
        private void initialize(final ActivityModule activityModuleParam,
                final PresentationComponent presentationComponentParam) {
            // DoubleCheck makes the first get() call the module and then return that same object
            // for the life of this component.
            this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
            this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
            this.trackingNavigatorProvider = DoubleCheck.provider(TrackingNavigator_Factory.create(fragmentActivityProvider));
            this.chatsNavigatorProvider = DoubleCheck.provider(ChatsNavigator_Factory.create(fragmentActivityProvider));
            // Wraps the parent's clipboardCache accessor, despite the class name.
            this.clipboardCacheProvider = new BarcodeCacheProvider(
                    presentationComponentParam);
            this.rxUseCaseDepsProvider = new BaseRxUseCaseDepsProvider(
                    presentationComponentParam);
            this.getBarcodeFromClipboardProvider = GetBarcodeFromClipboard_Factory.create(clipboardCacheProvider, rxUseCaseDepsProvider);
            this.barcodePreferencesProvider = new BarcodePreferencesProvider(
                    presentationComponentParam);
            this.banBarcodeProvider = BanBarcode_Factory.create(barcodePreferencesProvider);
            this.barcodeHelperProvider = new BarcodeHelperProvider(
                    presentationComponentParam);
            this.validateBarcodeProvider = ValidateBarcode_Factory.create(barcodeHelperProvider);
            this.provideSignOutProvider = new ProvideSignOutProvider(
                    presentationComponentParam);
            this.crashlyticsManagerProvider = new CrashlyticsManagerProvider(
                    presentationComponentParam);
            this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(
                    presentationComponentParam);
            // Six providers feed the presenter factory; because DoubleCheck is lazy, they are
            // first consulted on the first getClipboardWatcherPresenter call, not here.
            this.clipboardWatcherPresenterProvider = DoubleCheck.provider(ClipboardWatcherPresenter_Factory.create(getBarcodeFromClipboardProvider, banBarcodeProvider, validateBarcodeProvider, provideSignOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
            this.fileHelperProvider = new FileHelperProvider(
                    presentationComponentParam);
            // SaveImage draws on both the parent's file helper and the cached activity, so the
            // save use case is tied to this component's activity.
            this.saveImageProvider = SaveImage_Factory.create(fileHelperProvider, rxUseCaseDepsProvider, activityProvider);
            // fileHelperProvider is passed both directly and inside saveImageProvider, so the
            // presenter and its use case read the same parent accessor.
            this.imageGalleryPresenterProvider = DoubleCheck.provider(ImageGalleryPresenter_Factory.create(saveImageProvider, fileHelperProvider, provideSignOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
        }

        /**
         * Does nothing with the dialog.
         */
        @Override
        public void injectErrorDialog(ErrorDialog errorDialog) {
        }

        /**
         * Sets the external-app navigator from the cached provider, so all location dialogs
         * injected here share one navigator.
         */
        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
            populateLocationSettingsDialog(dialog);
        }

        @Override
        public void injectAttachImageDialog(AttachImageDialog dialog) {
            populateAttachImageDialog(dialog);
        }

        /**
         * Leaves the dialog untouched.
         */
        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
        }

        @Override
        public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
            // Returns the one presenter cached for this component.
            return clipboardWatcherPresenterProvider.get();
        }

        @Override
        public void inject(ClipboardWatcherFragment clipboardWatcherFragment) {
            populateClipboardWatcherFragment(clipboardWatcherFragment);
        }

        /**
         * Does nothing with the activity.
         */
        @Override
        public void injectImageGalleryActivity(ImageGalleryActivity imageGalleryActivity) {
        }

        @Override
        public void injectImageFragment(ImageFragment imageFragment) {
            populateImageFragment(imageFragment);
        }

        @Override
        public void injectImageGalleryFragment(ImageGalleryFragment imageGalleryFragment) {
            populateImageGalleryFragment(imageGalleryFragment);
        }

        @Override
        public void injectChatFragment(ChatFragment chatFragment) {
            populateChatFragment(chatFragment);
        }

        /**
         * Builds a new ChatPresenter on every call, unlike the cached clipboard and gallery
         * presenters. The first seven arguments are built locally as fresh use cases and a fresh
         * mapper, and the other five come straight from the parent, each checked for null. SignOut
         * is then injected, matching what ChatPresenter_Factory.get does.
         */
        @Override
        public ChatPresenter getChatPresenter() {
            return populateChatPresenter(ChatPresenter_Factory.newInstance(chatHistory(), newChatMessage(), localAndRecentChat(), sendMessage(), chatInput(), saveChatInput(), messageViewModelMapper(), Preconditions.checkNotNullFromComponent(presentationComponent.connectivityHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.chatModel()), Preconditions.checkNotNullFromComponent(presentationComponent.checkApiVersion()), Preconditions.checkNotNullFromComponent(presentationComponent.mediaProcessingService()), Preconditions.checkNotNullFromComponent(presentationComponent.notificationEventsSourceContainer())));
        }

        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            // A new presenter on each call: the two constructor values come from the parent, and
            // the base presenter fields are set afterwards.
            return populateFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
        }

        @Override
        public AttachImagePresenter createAttachImagePresenter() {
            // Same two-step build as the free-text presenter: construct from parent values, then
            // set sign-out, crash reporting and scheduler.
            return populateAttachImagePresenter(AttachImagePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.mediaProcessingService()), Preconditions.checkNotNullFromComponent(presentationComponent.fileHelper())));
        }

        @Override
        public ImageGalleryPresenter getImageGalleryPresenter() {
            return imageGalleryPresenterProvider.get();
        }

        /**
         * Sets the three fields BasePresenterImpl's member injector exposes; a null from any
         * parent accessor throws NullPointerException here rather than later inside the presenter.
         */
        private FreeTextDialogPresenter populateFreeTextDialogPresenter(
                FreeTextDialogPresenter instance) {
            BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return instance;
        }

        /**
         * Same three fields as populateFreeTextDialogPresenter, each read fresh from the parent.
         */
        private AttachImagePresenter populateAttachImagePresenter(
                AttachImagePresenter instance) {
            BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return instance;
        }

        private LocationSettingsDialog populateLocationSettingsDialog(
                LocationSettingsDialog instance) {
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
            return instance;
        }

        /**
         * Only the permission helper is set here, read from the parent on each injection.
         */
        private AttachImageDialog populateAttachImageDialog(AttachImageDialog instance) {
            AttachImageDialog_MembersInjector.injectPermissionUtils(instance, Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
            return instance;
        }

        /**
         * The tracking navigator is cached, so every watcher fragment injected by this component
         * shares one instance.
         */
        private ClipboardWatcherFragment populateClipboardWatcherFragment(
                ClipboardWatcherFragment instance) {
            ClipboardWatcherFragment_MembersInjector.injectNavigator(instance, trackingNavigatorProvider.get());
            return instance;
        }

        /**
         * The Glide loader comes straight from the parent on each injection.
         */
        private ImageFragment populateImageFragment(ImageFragment instance) {
            ImageFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(presentationComponent.glideImageLoader()));
            return instance;
        }

        /**
         * Sets the image loader and the permission helper, both read from the parent and
         * null-checked.
         */
        private ImageGalleryFragment populateImageGalleryFragment(
                ImageGalleryFragment instance) {
            ImageGalleryFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(presentationComponent.glideImageLoader()));
            ImageGalleryFragment_MembersInjector.injectPermissionUtils(instance, Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
            return instance;
        }

        /**
         * Each injected fragment gets a brand-new adapter, while the chats navigator is the cached
         * one shared across the component. The image loader is handed both to the fragment and,
         * through messageListAdapter, to its adapter.
         */
        private ChatFragment populateChatFragment(ChatFragment instance) {
            ChatFragment_MembersInjector.injectAdapter(instance, messageListAdapter());
            ChatFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(presentationComponent.glideImageLoader()));
            ChatFragment_MembersInjector.injectNavigator(instance, chatsNavigatorProvider.get());
            ChatFragment_MembersInjector.injectNotificationCenter(instance, Preconditions.checkNotNullFromComponent(presentationComponent.notificationCenter()));
            return instance;
        }

        /**
         * Only SignOut is set, matching ChatPresenter_Factory, which also sets nothing else after
         * construction.
         */
        private ChatPresenter populateChatPresenter(ChatPresenter instance) {
            BaseNullViewPresenter_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            return instance;
        }

        /**
         * This method and the three other chat use case builders create a new object on each call,
         * and all four take the same repository, message helper and rx dependencies from the
         * parent.
         */
        GetLocalAndRecentChat localAndRecentChat() {
            return new GetLocalAndRecentChat(Preconditions.checkNotNullFromComponent(presentationComponent.chatRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.chatMessageHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps()));
        }

        /**
         * Reads chat preferences from the parent, the same source SaveChatInput is given.
         */
        GetChatInput chatInput() {
            return new GetChatInput(Preconditions.checkNotNullFromComponent(presentationComponent.chatPreferences()));
        }

        SaveChatInput saveChatInput() {
            return new SaveChatInput(Preconditions.checkNotNullFromComponent(presentationComponent.chatPreferences()));
        }

        SendMessage sendMessage() {
            return new SendMessage(Preconditions.checkNotNullFromComponent(presentationComponent.chatRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.chatMessageHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps()));
        }

        /**
         * Built on each call from the parent's string provider.
         */
        MessageViewModelMapper messageViewModelMapper() {
            return new MessageViewModelMapper(Preconditions.checkNotNullFromComponent(presentationComponent.stringProvider()));
        }

        /**
         * A new adapter on each call, so no two injected fragments share one.
         */
        MessageListAdapter messageListAdapter() {
            return new MessageListAdapter(Preconditions.checkNotNullFromComponent(presentationComponent.glideImageLoader()));
        }

        GetChatHistory chatHistory() {
            return new GetChatHistory(Preconditions.checkNotNullFromComponent(presentationComponent.chatRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.chatMessageHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps()));
        }

        GetNewChatMessage newChatMessage() {
            return new GetNewChatMessage(Preconditions.checkNotNullFromComponent(presentationComponent.chatRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.chatMessageHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps()));
        }

        /**
         * Each nested provider class forwards get() to one parent accessor and applies the
         * component null check; none of them caches, so repeated calls return whatever the parent
         * returns each time.
         */
        private static final class BaseRxUseCaseDepsProvider implements Provider<BaseRxUseCaseDeps> {
            private final PresentationComponent presentationComponent;

            BaseRxUseCaseDepsProvider(PresentationComponent presentationComponentParam) {
                this.presentationComponent = presentationComponentParam;
            }

            @Override
            public BaseRxUseCaseDeps get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps());
            }
        }

        private static final class BarcodeHelperProvider implements Provider<BarcodeHelper> {
            private final PresentationComponent presentationComponent;

            BarcodeHelperProvider(PresentationComponent presentationComponentParam) {
                this.presentationComponent = presentationComponentParam;
            }

            @Override
            public BarcodeHelper get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper());
            }
        }

        private static final class BarcodePreferencesProvider implements Provider<BarcodePreferences> {
            private final PresentationComponent presentationComponent;

            BarcodePreferencesProvider(PresentationComponent presentationComponentParam) {
                this.presentationComponent = presentationComponentParam;
            }

            @Override
            public BarcodePreferences get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.barcodePreferences());
            }
        }

        /**
         * Supplies the parent's clipboardCache, despite the class name.
         */
        private static final class BarcodeCacheProvider implements Provider<ClipboardCache> {
            private final PresentationComponent presentationComponent;

            BarcodeCacheProvider(PresentationComponent presentationComponentParam) {
                this.presentationComponent = presentationComponentParam;
            }

            @Override
            public ClipboardCache get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.clipboardCache());
            }
        }

        private static final class FileHelperProvider implements Provider<FileHelper> {
            private final PresentationComponent presentationComponent;

            FileHelperProvider(PresentationComponent presentationComponentParam) {
                this.presentationComponent = presentationComponentParam;
            }

            @Override
            public FileHelper get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.fileHelper());
            }
        }

        private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
            private final PresentationComponent presentationComponent;

            CrashlyticsManagerProvider(PresentationComponent presentationComponentParam) {
                this.presentationComponent = presentationComponentParam;
            }

            @Override
            public CrashlyticsManager get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager());
            }
        }

        /**
         * Supplies the main-thread scheduler to both cached presenters.
         */
        private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
            private final PresentationComponent presentationComponent;

            MainThreadSchedulerProvider(PresentationComponent presentationComponentParam) {
                this.presentationComponent = presentationComponentParam;
            }

            @Override
            public Scheduler get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler());
            }
        }

        private static final class ProvideSignOutProvider implements Provider<SignOut> {
            private final PresentationComponent presentationComponent;

            ProvideSignOutProvider(PresentationComponent presentationComponentParam) {
                this.presentationComponent = presentationComponentParam;
            }

            @Override
            public SignOut get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.signOut());
            }
        }
    }

    /**
     * Both setters must be called before build(); calling a setter again replaces the earlier
     * value.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private PresentationComponent presentationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Rejects null at once, so a null module fails here rather than at build time.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder presentationComponent(PresentationComponent presentationComponent) {
            this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if either setter was never called;
         * otherwise it returns a new component, which runs initialize immediately.
         */
        public ChatsComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
            return new ChatsComponentImpl(activityModule, presentationComponent);
        }
    }
}
