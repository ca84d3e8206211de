/*
 * Supplies auto-fill data for blank forms and starts downloads of generated blank PDFs. Auto-fill
 * lists come from a layered lookup: memory cache, then disk storage, then the mobile API, with
 * already stored data as the last fallback. Each layer that produces data copies it into the
 * faster layers above it. Public methods map those lists into name, document or
 * registration-address models, the last two filtering entities by field identifiers. Other methods
 * read, save or clear the recent auto-fill record on disk, or clear caches. The two PDF methods
 * build a request URL, enqueue a download and then invalidate both caches.
 */
package ru.welreza.android.data.repository;

import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.http.request.factory.BlankGeneratorRequestFactory;
import ru.welreza.android.data.mapper.entity.blanks.DocAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.DocRecentAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.NameAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.NameRecentAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.RegAddressAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.RegAddressRecentAutoFillEntityMapper;
import ru.welreza.android.data.provider.api.AutoFillMobileApi;
import ru.welreza.android.data.provider.api.BlankParams;
import ru.welreza.android.data.storage.impl.AutoFillDiskStorage;
import ru.welreza.android.data.storage.impl.AutoFillMemoryCache;
import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.android.domain.model.blanks.RegAddressAutoFill;
import ru.welreza.android.domain.provider.FilesDownloader;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.android.domain.usecase.blanks.PdfArgs;
import ru.welreza.android.utils.DateTimeUtils;
import ru.welreza.entities.ud.AutoFillEntity;
import ru.welreza.entities.ud.FieldEntity;
import ru.welreza.entities.ud.RecentAutoFillEntity;

@Singleton
public class BlanksRepositoryImpl implements BlanksRepository {
    private final DocAutoFillEntityMapper docAutoFillMapper;
    private final NameAutoFillEntityMapper nameAutoFillMapper;
    private final RegAddressAutoFillEntityMapper regAddressAutoFillMapper;
    private final DocRecentAutoFillEntityMapper docRecentAutoFillMapper;
    private final NameRecentAutoFillEntityMapper nameRecentAutoFillMapper;
    private final RegAddressRecentAutoFillEntityMapper regAddressRecentAutoFillMapper;
    private final AutoFillMemoryCache memoryCache;
    private final AutoFillDiskStorage diskStorage;
    private final AutoFillMobileApi mobileApi;
    private final FilesDownloader filesDownloader;
    private final BlankGeneratorRequestFactory blankGeneratorRequestFactory;

    public BlanksRepositoryImpl(
            DocAutoFillEntityMapper docAutoFillMapper,
            NameAutoFillEntityMapper nameAutoFillMapper,
            RegAddressAutoFillEntityMapper regAddressAutoFillMapper,
            DocRecentAutoFillEntityMapper docRecentAutoFillMapper,
            NameRecentAutoFillEntityMapper nameRecentAutoFillMapper,
            RegAddressRecentAutoFillEntityMapper regAddressRecentAutoFillMapper,
            AutoFillMemoryCache memoryCache,
            AutoFillDiskStorage diskStorage,
            AutoFillMobileApi mobileApi,
            FilesDownloader filesDownloader,
            BlankGeneratorRequestFactory blankGeneratorRequestFactory
    ) {
        this.docAutoFillMapper = docAutoFillMapper;
        this.nameAutoFillMapper = nameAutoFillMapper;
        this.regAddressAutoFillMapper = regAddressAutoFillMapper;
        this.docRecentAutoFillMapper = docRecentAutoFillMapper;
        this.nameRecentAutoFillMapper = nameRecentAutoFillMapper;
        this.regAddressRecentAutoFillMapper = regAddressRecentAutoFillMapper;
        this.memoryCache = memoryCache;
        this.diskStorage = diskStorage;
        this.mobileApi = mobileApi;
        this.filesDownloader = filesDownloader;
        this.blankGeneratorRequestFactory = blankGeneratorRequestFactory;
    }

    // Memory cache first, then disk storage, then the API; on API failure falls back to stored data.
    private Observable<List<AutoFillEntity>> fetchAutoFill(boolean spa) {
        // Both fallback chains are assembled when this method runs, but each is subscribed only if
        // the memory cache errors or completes with no item; the same spa flag reaches every
        // layer.
        return memoryCache.loadCache()
                .onErrorResumeNext(fetchAutoFillSources(spa))
                .switchIfEmpty(fetchAutoFillSources(spa));
    }

    /**
     * Disk results are copied into the memory cache as they pass; a disk error or an empty disk
     * result moves on to the API with the same spa flag.
     */
    private Observable<List<AutoFillEntity>> fetchAutoFillSources(boolean spa) {
        return diskStorage.getAutoFill()
                .doOnNext(memoryCacheSaver)
                .onErrorResumeNext(fetchFromApi(spa))
                .switchIfEmpty(fetchFromApi(spa));
    }

    private Observable<List<AutoFillEntity>> fetchFromApi(boolean spa) {
        // Each API list is written to disk and then to memory before it reaches the caller. An API
        // error switches to fetchRecentAutoFill, which takes no spa flag and reads whatever is
        // already stored.
        return mobileApi.observeAutoFill(spa)
                .doOnNext(diskStorageSaver)
                .doOnNext(memoryCacheSaver)
                .onErrorResumeNext(fetchRecentAutoFill());
    }

    /**
     * Starts the disk save as a side effect without keeping its Disposable, so this chain neither
     * tracks nor cancels the save.
     */
    private final Consumer<List<AutoFillEntity>> diskStorageSaver = new Consumer<List<AutoFillEntity>>() {
        @Override
        public void accept(List<AutoFillEntity> entities) {
            diskStorage.saveAutoFill(entities)
                    .subscribe();
        }
    };

    /**
     * Same pattern for the memory cache; used on the disk, API and recent-data paths.
     */
    private final Consumer<List<AutoFillEntity>> memoryCacheSaver = new Consumer<List<AutoFillEntity>>() {
        @Override
        public void accept(List<AutoFillEntity> entities) {
            memoryCache.storeCache(entities)
                    .subscribe();
        }
    };

    /**
     * Invalidates disk first, then memory; it runs right after each PDF download is enqueued.
     */
    private final Action refreshAction = new Action() {
        @Override
        public void run() {
            diskStorage.invalidateCache().subscribe();
            memoryCache.invalidateCache().subscribe();
        }
    };

    private Observable<List<AutoFillEntity>> fetchRecentAutoFill() {
        // Used only when the API fails: memory is peeked first, then every stored entry is read
        // from disk via getAllAutoFill, and that disk result is also copied into memory.
        return memoryCache.peekCache()
                .onErrorResumeNext(diskStorage.getAllAutoFill().doOnNext(memoryCacheSaver))
                .switchIfEmpty(diskStorage.getAllAutoFill().doOnNext(memoryCacheSaver));
    }

    @Override
    public Observable getBlanks() {
        // Each disk item is cast to RecentAutoFillEntity and expanded into a bundle of name,
        // document and registration-address models.
        return diskStorage.getRecentAutoFill()
                .map(entity -> toAutoFillBundle((RecentAutoFillEntity) entity));
    }

    @Override
    public Observable saveAutoFill(AutoFillBundle autoFillBundle) {
        // The bundle is converted while this method runs, before any subscription, so a bundle
        // with a null part throws here rather than inside the stream.
        return diskStorage.saveRecent(toRecentAutoFillEntity(autoFillBundle));
    }

    @Override
    public Observable setAutoFillEnabled(boolean spa) {
        // Unlike the filtered fetches, the whole list is mapped at once by
        // nameAutoFillMapper.mapList.
        return fetchAutoFill(spa)
                .map(nameAutoFillMapper::mapList);
    }

    @Override
    public Observable getAutoFill() {
        // concat subscribes to the disk clear only after the memory clear completes; if the memory
        // clear fails, the disk clear never runs.
        return Observable.concat(
                memoryCache.clearCache(),
                diskStorage.clearAutoFill()
        );
    }

    @Override
    public Observable clearAutoFill() {
        // Always fetches with spa set to false. toList gathers matching entities from every list
        // the source emits into one list, and emits an empty list when nothing matches.
        return fetchAutoFill(false)
                .flatMapIterable(list -> list)
                .filter(entity -> hasRegistrationAddress(entity))
                .toList()
                .toObservable()
                .map(regAddressAutoFillMapper::mapList);
    }

    @Override
    public Observable setBlanksVisible(boolean spa) {
        // Keeps only entities with neither a personal field nor a registration-address field. An
        // entity whose only identifier is "registration-address" is dropped, and one with a null
        // field list is kept. Each kept entity is mapped on its own with map2 before collection.
        return fetchAutoFill(spa)
                .flatMapIterable(list -> list)
                .filter(entity -> !hasNameFields(entity) && !hasRegistrationAddress(entity))
                .map(docAutoFillMapper::map2)
                .toList()
                .toObservable();
    }

    @Override
    public Observable getBlankTemplates() {
        return diskStorage.clearRecent();
    }

    @Override
    public Observable sharePdf(PdfArgs args, Uri uri) {
        // fromCallable delays building the URL and enqueueing the download until subscription and
        // turns any exception into onError; the emitted value is the surname from args.
        return Observable.fromCallable(() -> buildBlankTemplateFile(args, uri));
    }

    @Override
    public Observable createPdf(PdfArgs args, Uri uri) {
        return Observable.fromCallable(() -> buildFilledBlankFile(args, uri));
    }

    private String buildBlankTemplateFile(PdfArgs args, Uri uri) throws Exception {
        // Only the surname feeds the tariff blank request, and the base URL of that request is
        // what gets downloaded.
        final String url = blankGeneratorRequestFactory.createTariffBlankRequest(args.getSurname()).getBaseUrl();
        filesDownloader.enqueueDownload(
                url,
                args.getSurname(),
                uri,
                true
        );
        // Runs only if enqueueing did not throw; otherwise both caches keep their data and the
        // exception reaches subscribers through fromCallable.
        refreshAction.run();
        return args.getSurname();
    }

    private String buildFilledBlankFile(PdfArgs args, Uri uri) throws Exception {
        final BlankParams blankParams = toBlankParams(args);
        // Unlike the tariff path, this URL is built from every args field, converted through
        // toBlankParams.
        final String blankUrl = blankGeneratorRequestFactory.createBlankRequest(blankParams).getBaseUrl();
        filesDownloader.enqueueDownload(
                blankUrl,
                args.getSurname(),
                uri,
                true
        );
        refreshAction.run();
        return args.getSurname();
    }

    private static BlankParams toBlankParams(PdfArgs args) {
        // BlankParams takes its eleven values by position, so this order must match its
        // constructor. The address value passes through convertDateFormat, from dd.MM.YYYY to
        // yyyy-MM-dd, only when it is non-null and not blank; null, empty or whitespace-only input
        // becomes null without calling the converter.
        return new BlankParams(
                args.getSurname(),
                args.getPatronymic(),
                args.getFirstName(),
                args.getDocumentNumber(),
                args.getDocumentSeries(),
                args.getAddress() != null && !args.getAddress().isBlank() ?
                        DateTimeUtils.convertDateFormat(
                                args.getAddress(),
                                "dd.MM.YYYY",
                                "yyyy-MM-dd"
                        ) : null,
                args.getPostalCode(),
                args.getDocumentIssuer(),
                args.getDocumentIssueDate(),
                args.getPhone(),
                args.isPrintable()
        );
    }

    private static boolean hasNameFields(AutoFillEntity entity) {
        // A null field list counts as no match, so such entities pass the negative filter in
        // setBlanksVisible.
        if (entity.getFields() == null) {
            return false;
        }

        for (FieldEntity field : entity.getFields()) {
            // Null identifiers are skipped, and the first personal identifier found ends the scan.
            if (field.getIdentifier() != null && isPersonalField(field.getIdentifier())) {
                return true;
            }
        }

        return false;
    }

    private static boolean isPersonalField(String fieldIdentifier) {
        // Exact, case-sensitive matches only: "name" matches, but "Name" or "name " do not.
        // Callers check for null before calling.
        return fieldIdentifier.equals("name") ||
               fieldIdentifier.equals("address") ||
               fieldIdentifier.equals("postal-code");
    }

    /**
     * Same scan as hasNameFields but for the single identifier "registration-address"; a null
     * field list or null identifiers never match.
     */
    private static boolean hasRegistrationAddress(AutoFillEntity entity) {
        if (entity.getFields() == null) {
            return false;
        }

        for (FieldEntity field : entity.getFields()) {
            if (field.getIdentifier() != null && field.getIdentifier().equals("registration-address")) {
                return true;
            }
        }

        return false;
    }

    private AutoFillBundle toAutoFillBundle(RecentAutoFillEntity entity) {
        // All three mappers read the same recent entity, one mapper per bundle part.
        return new AutoFillBundle(
                nameRecentAutoFillMapper.map2(entity),
                docRecentAutoFillMapper.map2(entity),
                regAddressRecentAutoFillMapper.map2(entity)
        );
    }

    private static RecentAutoFillEntity toRecentAutoFillEntity(AutoFillBundle autoFillBundle) {
        // The three bundle parts are dereferenced without null checks, so each must be present.
        final DocAutoFill docAutoFill = autoFillBundle.getDocAutoFill();
        final NameAutoFill nameAutoFill = autoFillBundle.getNameAutoFill();
        final RegAddressAutoFill regAddressAutoFill = autoFillBundle.getRegAddressAutoFill();
        // Values are passed to RecentAutoFillEntity by position; the document type is stored as
        // its name(), or null when it is absent.
        return new RecentAutoFillEntity(
                nameAutoFill.getFullName(),
                nameAutoFill.getAddress(),
                nameAutoFill.getPostalCode(),
                docAutoFill.getDocumentType() != null ? docAutoFill.getDocumentType().name() : null,
                docAutoFill.getDocumentSerial(),
                docAutoFill.getDocumentNumber(),
                docAutoFill.getDocumentIssueDate(),
                docAutoFill.getDocumentIssuer(),
                regAddressAutoFill.getAddress()
        );
    }
}
