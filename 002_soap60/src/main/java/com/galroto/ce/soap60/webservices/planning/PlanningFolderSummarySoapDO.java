/*
 * Summary form of a planning folder data object: PlanningFolderSoapDO plus a release path and a
 * large set of integer counters for item counts, points, effort and per-priority breakdowns. Every
 * value is a plain field behind a getter and setter, which the Axis bean serializer uses to write
 * and read the SOAP form. No field is computed here, so totals and per-priority values agree only
 * if whoever fills the object makes them agree. Registration maps this class under the name
 * SfQName gives it, then calls FolderSoapDO's registration.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of PlanningFolderSummary data object.
 */
public class PlanningFolderSummarySoapDO extends PlanningFolderSoapDO {
    /**
     * The only non-primitive field here: null until set, while every int counter below reads 0
     * until set.
     */
    private String mReleasePath;
    /**
     * Open and closed totals are stored separately; the class never sums them or checks one
     * against the other.
     */
    private int mTotalOpen;
    private int mTotalClosed;
    /**
     * Point totals for open and closed work, stored as given, not derived from the per-priority
     * story point fields below.
     */
    private int mOpenPoints;
    private int mClosedPoints;
    /**
     * Three effort sums with nothing tying them together: an estimated 10 and an actual 4 do not
     * make remaining 6 unless the sender sets it so.
     */
    private int mEstimatedEffortSummary;
    private int mActualEffortSummary;
    private int mRemainingEffortSummary;
    /**
     * Six slots per measure, suffixed 0 through 5. Each priority level is a separate field rather
     * than an array element, so the bean carries one SOAP property per slot, and adding a seventh
     * level means a new field with its own getter and setter.
     */
    private int mEstimatedPriority0;
    private int mEstimatedPriority1;
    private int mEstimatedPriority2;
    private int mEstimatedPriority3;
    private int mEstimatedPriority4;
    private int mEstimatedPriority5;
    /**
     * Actual effort per priority slot, in the same 0 to 5 layout as the estimated group.
     */
    private int mActualPriority0;
    private int mActualPriority1;
    private int mActualPriority2;
    private int mActualPriority3;
    private int mActualPriority4;
    private int mActualPriority5;
    /**
     * Remaining effort per priority slot; nothing forces these to sum to mRemainingEffortSummary,
     * so slots of 2 and 3 with the rest 0 total 5 while the summary may still hold 7.
     */
    private int mRemainingPriority0;
    private int mRemainingPriority1;
    private int mRemainingPriority2;
    private int mRemainingPriority3;
    private int mRemainingPriority4;
    private int mRemainingPriority5;
    /**
     * Open counts per priority slot; they need not add up to mTotalOpen, since each is set on its
     * own.
     */
    private int mOpenPriority0;
    private int mOpenPriority1;
    private int mOpenPriority2;
    private int mOpenPriority3;
    private int mOpenPriority4;
    private int mOpenPriority5;
    /**
     * Story points per priority slot, the last of the five six-slot groups, making 30 ints in all
     * across the groups.
     */
    private int mStoryPointsPriority0;
    private int mStoryPointsPriority1;
    private int mStoryPointsPriority2;
    private int mStoryPointsPriority3;
    private int mStoryPointsPriority4;
    private int mStoryPointsPriority5;

    /**
     * Plain accessors follow, one pair per field in declaration order; each setter overwrites
     * without checks, so negative counts are accepted.
     */
    public String getReleasePath() {
        return mReleasePath;
    }

    public void setReleasePath(String releasePath) {
        mReleasePath = releasePath;
    }

    public int getTotalOpen() {
        return mTotalOpen;
    }

    public void setTotalOpen(int totalOpen) {
        mTotalOpen = totalOpen;
    }

    public int getTotalClosed() {
        return mTotalClosed;
    }

    public void setTotalClosed(int totalClosed) {
        mTotalClosed = totalClosed;
    }

    public int getOpenPoints() {
        return mOpenPoints;
    }

    public void setOpenPoints(int openPoints) {
        mOpenPoints = openPoints;
    }

    public int getClosedPoints() {
        return mClosedPoints;
    }

    public void setClosedPoints(int closedPoints) {
        mClosedPoints = closedPoints;
    }

    /**
     * The effort summary accessors use the same int type as the per-priority fields, so values
     * beyond int range cannot be represented.
     */
    public int getEstimatedEffortSummary() {
        return mEstimatedEffortSummary;
    }

    public void setEstimatedEffortSummary(int estimatedEffortSummary) {
        mEstimatedEffortSummary = estimatedEffortSummary;
    }

    public int getActualEffortSummary() {
        return mActualEffortSummary;
    }

    public void setActualEffortSummary(int actualEffortSummary) {
        mActualEffortSummary = actualEffortSummary;
    }

    public int getRemainingEffortSummary() {
        return mRemainingEffortSummary;
    }

    public void setRemainingEffortSummary(int remainingEffortSummary) {
        mRemainingEffortSummary = remainingEffortSummary;
    }

    /**
     * Estimated priority accessors, one pair per slot; the suffix in the name is the only link
     * between a slot and its priority level.
     */
    public int getEstimatedPriority0() {
        return mEstimatedPriority0;
    }

    public void setEstimatedPriority0(int estimatedPriority0) {
        mEstimatedPriority0 = estimatedPriority0;
    }

    public int getEstimatedPriority1() {
        return mEstimatedPriority1;
    }

    public void setEstimatedPriority1(int estimatedPriority1) {
        mEstimatedPriority1 = estimatedPriority1;
    }

    public int getEstimatedPriority2() {
        return mEstimatedPriority2;
    }

    public void setEstimatedPriority2(int estimatedPriority2) {
        mEstimatedPriority2 = estimatedPriority2;
    }

    public int getEstimatedPriority3() {
        return mEstimatedPriority3;
    }

    public void setEstimatedPriority3(int estimatedPriority3) {
        mEstimatedPriority3 = estimatedPriority3;
    }

    public int getEstimatedPriority4() {
        return mEstimatedPriority4;
    }

    public void setEstimatedPriority4(int estimatedPriority4) {
        mEstimatedPriority4 = estimatedPriority4;
    }

    public int getEstimatedPriority5() {
        return mEstimatedPriority5;
    }

    public void setEstimatedPriority5(int estimatedPriority5) {
        mEstimatedPriority5 = estimatedPriority5;
    }

    /**
     * Actual priority accessors mirror the estimated ones slot for slot.
     */
    public int getActualPriority0() {
        return mActualPriority0;
    }

    public void setActualPriority0(int actualPriority0) {
        mActualPriority0 = actualPriority0;
    }

    public int getActualPriority1() {
        return mActualPriority1;
    }

    public void setActualPriority1(int actualPriority1) {
        mActualPriority1 = actualPriority1;
    }

    public int getActualPriority2() {
        return mActualPriority2;
    }

    public void setActualPriority2(int actualPriority2) {
        mActualPriority2 = actualPriority2;
    }

    public int getActualPriority3() {
        return mActualPriority3;
    }

    public void setActualPriority3(int actualPriority3) {
        mActualPriority3 = actualPriority3;
    }

    public int getActualPriority4() {
        return mActualPriority4;
    }

    public void setActualPriority4(int actualPriority4) {
        mActualPriority4 = actualPriority4;
    }

    public int getActualPriority5() {
        return mActualPriority5;
    }

    public void setActualPriority5(int actualPriority5) {
        mActualPriority5 = actualPriority5;
    }

    /**
     * Remaining priority accessors for slots 0 to 5.
     */
    public int getRemainingPriority0() {
        return mRemainingPriority0;
    }

    public void setRemainingPriority0(int remainingPriority0) {
        mRemainingPriority0 = remainingPriority0;
    }

    public int getRemainingPriority1() {
        return mRemainingPriority1;
    }

    public void setRemainingPriority1(int remainingPriority1) {
        mRemainingPriority1 = remainingPriority1;
    }

    public int getRemainingPriority2() {
        return mRemainingPriority2;
    }

    public void setRemainingPriority2(int remainingPriority2) {
        mRemainingPriority2 = remainingPriority2;
    }

    public int getRemainingPriority3() {
        return mRemainingPriority3;
    }

    public void setRemainingPriority3(int remainingPriority3) {
        mRemainingPriority3 = remainingPriority3;
    }

    public int getRemainingPriority4() {
        return mRemainingPriority4;
    }

    public void setRemainingPriority4(int remainingPriority4) {
        mRemainingPriority4 = remainingPriority4;
    }

    public int getRemainingPriority5() {
        return mRemainingPriority5;
    }

    public void setRemainingPriority5(int remainingPriority5) {
        mRemainingPriority5 = remainingPriority5;
    }

    /**
     * Open priority accessors; a caller building a summary sets each of these separately from
     * setTotalOpen.
     */
    public int getOpenPriority0() {
        return mOpenPriority0;
    }

    public void setOpenPriority0(int openPriority0) {
        mOpenPriority0 = openPriority0;
    }

    public int getOpenPriority1() {
        return mOpenPriority1;
    }

    public void setOpenPriority1(int openPriority1) {
        mOpenPriority1 = openPriority1;
    }

    public int getOpenPriority2() {
        return mOpenPriority2;
    }

    public void setOpenPriority2(int openPriority2) {
        mOpenPriority2 = openPriority2;
    }

    public int getOpenPriority3() {
        return mOpenPriority3;
    }

    public void setOpenPriority3(int openPriority3) {
        mOpenPriority3 = openPriority3;
    }

    public int getOpenPriority4() {
        return mOpenPriority4;
    }

    public void setOpenPriority4(int openPriority4) {
        mOpenPriority4 = openPriority4;
    }

    public int getOpenPriority5() {
        return mOpenPriority5;
    }

    public void setOpenPriority5(int openPriority5) {
        mOpenPriority5 = openPriority5;
    }

    /**
     * Story point accessors close out the per-priority groups.
     */
    public int getStoryPointsPriority0() {
        return mStoryPointsPriority0;
    }

    public void setStoryPointsPriority0(int storyPointsPriority0) {
        mStoryPointsPriority0 = storyPointsPriority0;
    }

    public int getStoryPointsPriority1() {
        return mStoryPointsPriority1;
    }

    public void setStoryPointsPriority1(int storyPointsPriority1) {
        mStoryPointsPriority1 = storyPointsPriority1;
    }

    public int getStoryPointsPriority2() {
        return mStoryPointsPriority2;
    }

    public void setStoryPointsPriority2(int storyPointsPriority2) {
        mStoryPointsPriority2 = storyPointsPriority2;
    }

    public int getStoryPointsPriority3() {
        return mStoryPointsPriority3;
    }

    public void setStoryPointsPriority3(int storyPointsPriority3) {
        mStoryPointsPriority3 = storyPointsPriority3;
    }

    public int getStoryPointsPriority4() {
        return mStoryPointsPriority4;
    }

    public void setStoryPointsPriority4(int storyPointsPriority4) {
        mStoryPointsPriority4 = storyPointsPriority4;
    }

    public int getStoryPointsPriority5() {
        return mStoryPointsPriority5;
    }

    public void setStoryPointsPriority5(int storyPointsPriority5) {
        mStoryPointsPriority5 = storyPointsPriority5;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        // Maps this class first, under the name SfQName derives from it, with bean factories built
        // on the same class and name so writing and reading use one shape.
        Class myClass = PlanningFolderSummarySoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The base folder mappings come from FolderSoapDO's registration, called directly after
        // this class is mapped.
        FolderSoapDO.registerTypeMappings(call);
    }
}
