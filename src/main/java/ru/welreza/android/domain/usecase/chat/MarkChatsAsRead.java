/*
 * Sends the given chat ids to the chat API's updateChat call and passes back the returned chats
 * sorted with ChatComparator. Failures, including any thrown while sorting, are replaced by
 * logErrorAndResumeEmpty(), so the callback sees only successful lists. Unlike the other chat use
 * cases here, this chain sets no schedulers.
 */
package ru.welreza.android.domain.usecase.chat;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observers.Observers;

public class MarkChatsAsRead
    implements AsyncExecutableWithArgs<String[], MarkChatsAsRead.Callback> {

  /**
   * Ignores the result; pass it when only sending the update matters.
   */
  public static final Callback EMPTY_CALLBACK = new Callback() {

    @Override
    public void onResult(@NonNull List<Chat> chats) {}
  };

  @NonNull private final ChatApi mChatApi;

  @NonNull private final ChatComparator mChatComparator;

  @NonNull private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

  @Inject
  public MarkChatsAsRead(
      @NonNull ChatApi chatApi,
      @NonNull ChatComparator chatComparator,
      @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {

    this.mChatApi = chatApi;
    this.mChatComparator = chatComparator;
    this.mBaseRxUseCaseDeps = baseRxUseCaseDeps;
  }

  /**
   * Sorts the given list in place and returns that same list.
   */
  private final Func1<List<Chat>, List<Chat>> mSort =
      new Func1<List<Chat>, List<Chat>>() {
        @Override
        public List<Chat> call(List<Chat> chats) {
          Collections.sort(chats, mChatComparator);
          return chats;
        }
      };

  @Override
  @NonNull
  public AsyncExecutable<Callback> args(@NonNull String... chatId) {
    return new UseCase(chatId);
  }

  private class UseCase extends BaseRxUseCase<List<Chat>, Callback> {

    @NonNull private final String[] mChatIds;

    public UseCase(@NonNull String... chatIds) {
      super(mBaseRxUseCaseDeps);
      this.mChatIds = chatIds;
    }

    @Override
    @NonNull
    protected Observable<List<Chat>> getObservable() {

      return mChatApi
          .updateChat(mChatIds)
          .map(mSort)
          // do not propagate error
          .onErrorResumeNext(this.<List<Chat>>logErrorAndResumeEmpty());
    }

    @Override
    @NonNull
    protected Observer<List<Chat>> getObserver(@NonNull final Callback callback) {
      // Observers.create receives only an onNext action. In RxJava 1, an error reaching this
      // observer would throw OnErrorNotImplementedException; the resume step upstream keeps errors
      // from arriving here.
      return Observers.create(
          new Action1<List<Chat>>() {
            @Override
            public void call(List<Chat> chats) {
              callback.onResult(chats);
            }
          });
    }
  }

  public interface Callback {

    void onResult(@NonNull List<Chat> chats);
  }
}
