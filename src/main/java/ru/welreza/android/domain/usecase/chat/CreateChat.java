/*
 * Starts a new chat in a given department from a text message, an image, or both, and reports the
 * created chat through a Callback. args wraps the inputs in a UseCase. The UseCase builds the chat
 * API calls on the background scheduler and delivers results on the main thread scheduler. With
 * both inputs, the text chat is created first and the image is then posted into it by chat id.
 * Errors never reach the callback as failures and end as a plain completion.
 */
package ru.welreza.android.domain.usecase.chat;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import ru.welreza.android.domain.helper.ChatHelper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public final class CreateChat
        implements AsyncExecutableWithArgs<CreateChat.Args, CreateChat.Callback> {

    @NonNull
    private final ChatApi mChatApi;

    @NonNull
    private final ChatHelper mChatHelper;

    @NonNull
    private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

    /**
     * This is the only way to build Args, because its constructor is private. At least one of
     * message and imagePath must be non-null, or getObservable throws.
     */
    @NonNull
    public static Args createArgs(@NonNull String department, @Nullable String message,
            @Nullable String imagePath) {
        return new Args(department, message, imagePath);
    }

    @Inject
    public CreateChat(@NonNull ChatApi chatApi, @NonNull ChatHelper chatHelper,
            @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        this.mChatApi = chatApi;
        this.mChatHelper = chatHelper;
        this.mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @Override
    @NonNull
    public AsyncExecutable<Callback> args(@NonNull Args args) {
        return new UseCase(args);
    }

    private class UseCase extends BaseRxUseCase<Chat, Callback> {

        @NonNull
        private final Args mArgs;

        public UseCase(@NonNull Args args) {
            super(mBaseRxUseCaseDeps);
            this.mArgs = args;
        }

        @Override
        @NonNull
        protected Observable<Chat> getObservable() {
            Observable<Chat> observable;
            // With both inputs, the chat must exist before the image can be attached, so
            // createImageMessage runs inside flatMap with the new chat's id. concat emits the
            // created chat before anything the image call emits.
            if (mArgs.message != null && mArgs.imagePath != null) {
                observable = mChatApi
                        .createTextChat(mArgs.message, mChatHelper.createDefaultSubject(mArgs.message), mArgs.department)
                        .flatMap(new Func1<Chat, Observable<Chat>>() {
                            @Override
                            public Observable<Chat> call(Chat chat) {
                                return Observable.concat(Observable.just(chat),
                                        mChatApi.createImageMessage(chat.getId(), mArgs.imagePath, mArgs.department));
                            }
                        });
            } else if (mArgs.message != null) {
                observable = mChatApi
                        .createTextChat(mArgs.message, mChatHelper.createDefaultSubject(mArgs.message), mArgs.department);
            } else if (mArgs.imagePath != null) {
                // Image-only chats get a null subject. Text chats take their subject from the
                // message text.
                observable = mChatApi.createImageChat(mArgs.imagePath, null, mArgs.department);
            } else {
                // This exception is thrown directly when getObservable is called, not emitted
                // through the stream, so the Observer's onError does not receive it.
                throw new IllegalArgumentException(
                        "message and image uri must not be null simultaneously");
            }
            return observable
                    .onErrorResumeNext(logErrorAndResumeEmpty())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @Override
        @NonNull
        protected Observer<Chat> getObserver(@NonNull final Callback callback) {
            return new Observer<Chat>() {
                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    // An error ends the use case the same way as success, so callers get
                    // onCompleted and no failure signal.
                    callback.onCompleted();
                }

                @Override
                public void onNext(Chat chat) {
                    callback.onResult(chat);
                }
            };
        }
    }

    /**
     * Immutable input holder. department is required; message and imagePath are optional but must
     * not both be null.
     */
    public static final class Args {

        @NonNull
        private final String department;

        @Nullable
        private final String message;

        @Nullable
        private final String imagePath;

        private Args(@NonNull String department, @Nullable String message,
                @Nullable String imagePath) {
            this.department = department;
            this.message = message;
            this.imagePath = imagePath;
        }
    }

    public interface Callback {

        void onResult(@NonNull Chat chat);

        void onCompleted();
    }
}
