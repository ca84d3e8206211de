/*
 * Exposes user info, a stored agreement string and session reset as RxJava Observables whose work
 * runs only on subscription. getUserDevices reads user info from the account service and converts
 * it through the shared entityMapper. getUserDevice writes a string into the file from
 * userAgreementFileFactory, and getDeviceInfo reads that same file back while cacheTime reports it
 * as not expired. setPushEnabled clears tokens and the session on the account service and access
 * flags.
 */
package ru.welreza.android.data.provider.cache;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import ru.welreza.android.data.file.UserAgreementFileFactory;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.cachetime.CacheTime;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.utils.IOUtils;
import ru.welreza.entities.ud.UserInfoEntity;

@Singleton
public class UserDeviceCacheImpl implements UserDeviceCache {

    private final AccountService accountService;

    private final Mapper mapper;

    private final CacheTime cacheTime;

    private final UserAgreementFileFactory userAgreementFileFactory;

    private final AccessFlags accessFlags;

    public UserDeviceCacheImpl(
            AccountService accountService,
            Mapper mapper,
            CacheTime cacheTime,
            UserAgreementFileFactory userAgreementFileFactory,
            AccessFlags accessFlags
    ) {
        this.accountService = accountService;
        this.mapper = mapper;
        this.cacheTime = cacheTime;
        this.userAgreementFileFactory = userAgreementFileFactory;
        this.accessFlags = accessFlags;
    }

    @Override
    public Observable<UserInfo> getUserDevices() {
        return Observable.<UserInfoEntity>create(emitter -> {
            final UserInfoEntity userInfo = accountService.getUserInfo();
            // A null user info completes the stream with no items rather than calling
            // onNext(null), which RxJava 2 rejects.
            if (userInfo != null) {
                emitter.onNext(userInfo);
            }
            emitter.onComplete();
        }).map(entityMapper);
    }

    @Override
    public Observable<String> getUserDevice(final String fileName) {
        // fromCallable delays the write until subscription and turns an exception from the write
        // into onError; on success it emits the same string it wrote.
        return Observable.fromCallable(() -> {
            final File file = userAgreementFileFactory.getAgreementFile();
            IOUtils.writeStringToFile(fileName, file);
            return fileName;
        });
    }

    @Override
    public Observable<String> setPushEnabled(final boolean resetAccess) {
        return Observable.create(emitter -> {
            // With resetAccess true, the access token and the PIN flag are also cleared; the
            // device token and session are cleared in every case.
            if (resetAccess) {
                accountService.setAccessToken(null);
                accessFlags.setPinEnabled(false);
            }
            accountService.setDeviceToken(null);
            accountService.clearSession();
            // Completes without emitting a value, so subscribers only learn that the reset
            // finished.
            emitter.onComplete();
        });
    }

    @Override
    public Observable<String> getDeviceInfo() {
        return Observable.create(emitter -> {
            try {
                final File cache = userAgreementFileFactory.getAgreementFile();
                // The file's modification time decides freshness; an expired file completes the
                // stream empty without being read.
                if (!cacheTime.isExpired(cache.lastModified())) {
                    final String userInfo = IOUtils.readFileToString(cache);
                    emitter.onNext(userInfo);
                }
                emitter.onComplete();
            } catch (IOException e) {
                // A read failure reaches subscribers as onError rather than escaping the emitter.
                emitter.onError(e);
            }
        });
    }

    /**
     * The cast result of mapper.map2 becomes the emitted UserInfo; a failing cast surfaces as
     * onError through map in getUserDevices.
     */
    private final Function<UserInfoEntity, UserInfo> entityMapper = new Function<UserInfoEntity, UserInfo>() {
        @Override
        public UserInfo apply(UserInfoEntity entity) {
            return (UserInfo) mapper.map2(entity);
        }
    };
}
