/*
 * Stores the values the user entered as recent auto-fill data, without reporting back. setArgs
 * supplies an Args holder. When the stream is subscribed, createBundle turns it into name,
 * document and address models wrapped in one AutoFillBundle, which goes to the repository's
 * saveAutoFill. Repository errors are routed through errorToEmpty. The complete, error and next
 * handlers all ignore what they receive, so callers learn nothing of the result.
 */
package ru.welreza.android.domain.usecase.blanks;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.domain.model.blanks.DocumentType;
import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.android.domain.model.blanks.RegAddressAutoFill;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class SaveRecentAutoFill extends BaseRxUseCase<String, SaveRecentAutoFill.Callback> {

    /**
     * Placeholder callback with no methods, for callers that only need to trigger the save.
     */
    public static final Callback EMPTY_CALLBACK = new Callback() {
    };

    private final BlanksRepository blanksRepository;

    /**
     * Read when the deferred stream subscribes, not when setArgs or createObservable runs. The
     * args set last before subscription are the ones saved.
     */
    private SaveRecentAutoFill.Args args;

    public SaveRecentAutoFill(BaseRxUseCaseDeps deps,
                              BlanksRepository blanksRepository) {
        super(deps);
        this.blanksRepository = blanksRepository;
    }

    @Override
    public Observable createObservable() {

        // defer postpones createBundle until subscription. An exception thrown inside call, such
        // as a NullPointerException when args is null, becomes an error of this stream instead of
        // escaping createObservable, so it reaches onErrorResumeNext.
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public Observable call() throws Exception {
                return blanksRepository
                        .saveAutoFill(createBundle(SaveRecentAutoFill.this.args));
            }
        })
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    public BaseRxUseCase setArgs(SaveRecentAutoFill.Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action getCompleteAction(Callback callback) {
        return new Action() {
            @Override
            public void run() throws Exception {
                //  nothing todo here
            }
        };
    }

    @Override
    protected Consumer getErrorConsumer(Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //  nothing todo here
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                //  nothing todo here
            }
        };
    }

    interface Callback {

    }


    /**
     * Mutable input holder filled through public setters. Its values are read back only through
     * the package-private static getters that createBundle uses. Any field left unset stays null
     * and is passed on as null.
     */
    public static class Args {

        private String docNumber;
        private String firstName;
        private String patronymic;
        private String docIssueDate;
        private String docSeries;
        private DocumentType docType;
        private String surname;
        private String docIssuer;
        private String address;

        static String getDocNumber(Args args) {
            return args.docNumber;
        }

        static String getFirstName(Args args) {
            return args.firstName;
        }

        static String getPatronymic(Args args) {
            return args.patronymic;
        }

        static String getDocIssueDate(Args args) {
            return args.docIssueDate;
        }

        static String getDocSeries(Args args) {
            return args.docSeries;
        }

        static DocumentType getDocType(Args args) {
            return args.docType;
        }

        static String getSurname(Args args) {
            return args.surname;
        }

        static String getDocIssuer(Args args) {
            return args.docIssuer;
        }

        static String getAddress(Args args) {
            return args.address;
        }

        public void setDocNumber(String docNumber) {
            this.docNumber = docNumber;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setPatronymic(String patronymic) {
            this.patronymic = patronymic;
        }

        public void setDocIssueDate(String docIssueDate) {
            this.docIssueDate = docIssueDate;
        }

        public void setDocSeries(String docSeries) {
            this.docSeries = docSeries;
        }

        public void setDocType(DocumentType docType) {
            this.docType = docType;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public void setDocIssuer(String docIssuer) {
            this.docIssuer = docIssuer;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Creates fresh model objects on every call, so no bundle is shared between saves. The Args
     * values are copied into the setters as written below. docType is the only value that is not a
     * string, and only the address goes into the RegAddressAutoFill.
     */
    private static BlanksRepository.AutoFillBundle createBundle(Args args) {
        final DocAutoFill docAutoFill = new DocAutoFill();
        final NameAutoFill nameAutoFill = new NameAutoFill();
        final RegAddressAutoFill regAddressAutoFill = new RegAddressAutoFill();

        nameAutoFill.setFullName(Args.getSurname(args));
        nameAutoFill.setAddress(Args.getDocNumber(args));
        nameAutoFill.setPostalCode(Args.getDocIssuer(args));

        docAutoFill.setDocumentType(Args.getDocType(args));
        docAutoFill.setDocumentSerial(Args.getDocSeries(args));
        docAutoFill.setDocumentNumber(Args.getDocIssueDate(args));
        docAutoFill.setDocumentIssueDate(Args.getFirstName(args));
        docAutoFill.setDocumentIssuer(Args.getPatronymic(args));

        regAddressAutoFill.setAddress(Args.getAddress(args));


        return new BlanksRepository.AutoFillBundle(nameAutoFill, docAutoFill, regAddressAutoFill);
    }
}
