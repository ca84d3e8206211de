/*
 * Meeting options, each with a fixed enabled flag; the no-argument constructor enables it, so only
 * DELIVERY starts disabled.
 */
package ru.ralveno.data.models.general;

public enum BankMeetingOption {
    DELIVERY(false),
    BIOMETRY,
    IDENTIFICATION,
    OFFICE;

    private boolean isEnabled;

    BankMeetingOption(){
        isEnabled = true;
    }
    BankMeetingOption(boolean isEnabled){
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
