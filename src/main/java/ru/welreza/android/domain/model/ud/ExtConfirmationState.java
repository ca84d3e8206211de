/*
 * Adds phone and e-mail confirmation-requested flags to the confirmed flags kept by
 * ConfirmationState; equals and hashCode extend the parent's results with these two final fields.
 */
package ru.welreza.android.domain.model.ud;

/** Расширенная версия состояния подтверждения e-mail и номера телефона. */
public final class ExtConfirmationState extends ConfirmationState {
    private final boolean mPhoneConfirmationRequested;
    private final boolean mEmailConfirmationRequested;

    public ExtConfirmationState(boolean phoneConfirmationRequested, boolean emailConfirmationRequested,
                                boolean phoneConfirmed, boolean emailConfirmed) {
        // Argument order differs from the parent: the two requested flags come first, and only the
        // confirmed flags are passed up.
        super(phoneConfirmed, emailConfirmed);
        mPhoneConfirmationRequested = phoneConfirmationRequested;
        mEmailConfirmationRequested = emailConfirmationRequested;
    }

    public boolean isPhoneConfirmationRequested() {
        return mPhoneConfirmationRequested;
    }

    public boolean isEmailConfirmationRequested() {
        return mEmailConfirmationRequested;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass keeps equals symmetric, so an ExtConfirmationState never equals a
        // plain parent instance.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) return false;

        ExtConfirmationState that = (ExtConfirmationState) o;

        return mPhoneConfirmationRequested == that.mPhoneConfirmationRequested &&
                mEmailConfirmationRequested == that.mEmailConfirmationRequested;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With parent hash h, phone requested and e-mail not requested, the result is (31*h+1)*31.
        result = 31 * result + (mPhoneConfirmationRequested ? 1 : 0);
        result = 31 * result + (mEmailConfirmationRequested ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the request flags are printed; the confirmed flags are left out.
        return "ExtConfirmationState{" +
                "mPhoneConfirmationRequested=" + mPhoneConfirmationRequested +
                ", mEmailConfirmationRequested=" + mEmailConfirmationRequested +
                '}';
    }
}
