/*
 * Decides whether a blank may be generated for a tracked item, based on its operation type and
 * status. createUseCase captures a history in a fresh Executable. Its execute method returns false
 * for a null history or a missing type or status; otherwise it applies the static rule table.
 */
package ru.welreza.android.domain.usecase.blanks;

import javax.inject.Singleton;

import ru.welreza.android.domain.usecase.base.Executable;
import ru.welreza.android.domain.usecase.base.ExecutableWithArgs;
import ru.welreza.entities.ti.OperationStatus;
import ru.welreza.entities.ti.OperationType;
import ru.welreza.entities.ti.TrackedItemHistory;

@Singleton
public class GetBlankGenerationAllowed
        implements ExecutableWithArgs<Boolean, TrackedItemHistory> {

    /**
     * A null type matches no branch in the rule, so it yields false.
     */
    static Boolean isBlankGenerationAllowed(OperationStatus status, OperationType type) {
        return evaluateBlankGeneration(status, type);
    }

    /**
     * Rules by type: PROCESSING allows only ARRIVED, ARRIVED_IN_PARCELS_CENTER or GET; STORING
     * allows any status except STORING_IN_BOX; TRYING allows any status; every other type is
     * refused. Example: STORING with STORING_IN_BOX fails the second check, passes no later check,
     * and returns false.
     */
    private static Boolean evaluateBlankGeneration(OperationStatus status, OperationType type) {
        if (type == OperationType.PROCESSING && (status == OperationStatus.ARRIVED
                                                 || status == OperationStatus.ARRIVED_IN_PARCELS_CENTER
                                                 || status == OperationStatus.GET)) {
            return true;
        }
        if (type == OperationType.STORING && status != OperationStatus.STORING_IN_BOX) {
            return true;
        }
        if (type == OperationType.TRYING) {
            return true;
        }
        return false;
    }

    @Override
    public Executable<Boolean> createUseCase(TrackedItemHistory trackedItemHistory) {
        // Creating a new UseCase for each call keeps every history separate, so the singleton
        // itself holds no per-call state.
        UseCase useCase = new UseCase();
        useCase.trackedItemHistory = trackedItemHistory;
        return useCase;
    }

    private class UseCase implements Executable<Boolean> {

        private TrackedItemHistory trackedItemHistory;

        @Override
        public Boolean execute() {
            if (trackedItemHistory == null) {
                return false;
            }
            OperationStatus status = trackedItemHistory.getOperationStatus();
            OperationType type = trackedItemHistory.getOperationType();
            if (type != null && status != null) {
                return isBlankGenerationAllowed(status, type);
            } else {
                return false;
            }
        }
    }
}
