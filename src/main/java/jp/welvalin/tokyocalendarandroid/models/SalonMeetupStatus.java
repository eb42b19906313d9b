/*
 * Carries two integer codes, an identification approval status and an own-join flag. Both are
 * fixed at construction and returned unchanged by their getters, and nothing here interprets their
 * values.
 */
package jp.welvalin.tokyocalendarandroid.models;

public final class SalonMeetupStatus {
    private final int identificationApprovalStatusCode;

    private final int ownJoinFlag;

    public SalonMeetupStatus(int identificationApprovalStatusCode, int ownJoinFlag) {
        this.identificationApprovalStatusCode = identificationApprovalStatusCode;
        this.ownJoinFlag = ownJoinFlag;
    }

    public final int getIdentificationApprovalStatusCode() {
        return this.identificationApprovalStatusCode;
    }

    public final int getOwnJoinFlag() {
        return this.ownJoinFlag;
    }
}
