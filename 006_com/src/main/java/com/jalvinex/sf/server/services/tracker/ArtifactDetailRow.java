/*
 * Holds one detailed artifact row as a flat value object. It adds release, dependency, team,
 * effort-flag, rank and score properties to ArtifactRow, plus thirty numbered slots each of fv,
 * text and d. Callers fill it through setters and read it back through typed getters, or
 * generically through getColumnDataById, which maps an ArtifactDetailListAlias constant to the
 * matching getter and hands any other id to the superclass. equals requires the exact same runtime
 * class and a true super.equals, then checks each local property through a private compare helper
 * that defers to DOUtil.compare. The d slots are copied on the way in and out; keys, lists and
 * value maps are kept by reference.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;
import java.util.List;

/**
 * Declaring Cloneable lets the inherited clone path succeed for this type, and Serializable lets
 * rows be serialized. None of the fields below is transient, so every one of them is part of
 * default serialization; each field's own type must therefore be serializable too, including
 * whatever the raw List and the ValueMap values actually hold.
 */
public class ArtifactDetailRow extends ArtifactRow implements Cloneable, Serializable {

    /**
     * Delegates entirely to the superclass clone and copies nothing itself. Nothing here
     * duplicates dependencyChildren, multiselect or user, so unless the superclass clone copies
     * them, the clone and the original refer to the same List and ValueMap instances and a change
     * made through one shows in the other. The d slots stay isolated from callers because their
     * getters and setters copy. A CloneNotSupportedException from the superclass passes straight
     * through to the caller.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Title string held next to reportedInReleaseId. The two are set through separate setters and
     * nothing in this class checks that they describe the same release, so a caller that changes
     * one is responsible for the other.
     */
    private java.lang.String reportedInReleaseTitle;

    public java.lang.String getReportedInReleaseTitle() {
        return reportedInReleaseTitle;
    }

    public void setReportedInReleaseTitle(java.lang.String reportedInReleaseTitle) {
        this.reportedInReleaseTitle = reportedInReleaseTitle;
    }

    /**
     * Used only by equals. Null handling and the equality rule for the two strings are whatever
     * DOUtil.compare applies, not a direct String.equals call, so a change to that helper changes
     * how every string property below is compared.
     */
    private boolean compareReportedInReleaseTitle(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getReportedInReleaseTitle(),
            otherDO.getReportedInReleaseTitle());
    }

    /**
     * Stored and returned as the same reference, with no copy. If ReleaseKey instances can be
     * changed after creation, a caller holding the key passed to the setter, or the one returned
     * by the getter, changes this row as well.
     */
    private ReleaseKey reportedInReleaseId;

    public ReleaseKey getReportedInReleaseId() {
        return reportedInReleaseId;
    }

    public void setReportedInReleaseId(ReleaseKey reportedInReleaseId) {
        this.reportedInReleaseId = reportedInReleaseId;
    }

    /**
     * Passes both keys to DOUtil.compare, so key equality here depends on that helper rather than
     * on calling ReleaseKey.equals directly; both rows may hold null.
     */
    private boolean compareReportedInReleaseId(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getReportedInReleaseId(),
            otherDO.getReportedInReleaseId());
    }

    /**
     * Counterpart of reportedInReleaseTitle for the resolved-in release. It is a separate field
     * with no link to resolvedInReleaseId beyond being set by the same callers.
     */
    private java.lang.String resolvedInReleaseTitle;

    public java.lang.String getResolvedInReleaseTitle() {
        return resolvedInReleaseTitle;
    }

    public void setResolvedInReleaseTitle(java.lang.String resolvedInReleaseTitle) {
        this.resolvedInReleaseTitle = resolvedInReleaseTitle;
    }

    private boolean compareResolvedInReleaseTitle(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getResolvedInReleaseTitle(),
            otherDO.getResolvedInReleaseTitle());
    }

    /**
     * Key of the resolved-in release, kept by reference like reportedInReleaseId. It is exposed
     * through getColumnDataById under i_RESOLVED_IN_RELEASE_ID and printed by toString with the
     * key's own toString.
     */
    private ReleaseKey resolvedInReleaseId;

    public ReleaseKey getResolvedInReleaseId() {
        return resolvedInReleaseId;
    }

    public void setResolvedInReleaseId(ReleaseKey resolvedInReleaseId) {
        this.resolvedInReleaseId = resolvedInReleaseId;
    }

    private boolean compareResolvedInReleaseId(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getResolvedInReleaseId(),
            otherDO.getResolvedInReleaseId());
    }

    /**
     * A single ArtifactKey rather than a collection, so a row records at most one dependency
     * parent, while the children are kept as a List in dependencyChildren.
     */
    private ArtifactKey dependencyParent;

    public ArtifactKey getDependencyParent() {
        return dependencyParent;
    }

    public void setDependencyParent(ArtifactKey dependencyParent) {
        this.dependencyParent = dependencyParent;
    }

    /**
     * Compares the two parent keys with DOUtil.compare. It runs in equals only after the title,
     * release id and resolved release checks have all passed.
     */
    private boolean compareDependencyParent(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getDependencyParent(),
            otherDO.getDependencyParent());
    }

    /**
     * Raw List with no element type, so nothing here checks what it holds. Callers must agree on
     * the element type themselves, and a wrong element type shows up only when a reader casts an
     * element.
     */
    private List dependencyChildren;

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the returned
     * list changes this row and can change the result of equals with another row.
     */
    public List getDependencyChildren() {
        return dependencyChildren;
    }

    /**
     * Keeps the caller's list by reference and accepts null. After setDependencyChildren(list), a
     * later list.add(x) by the caller is visible through this row, unlike the d slots, which copy
     * their Date.
     */
    public void setDependencyChildren(List dependencyChildren) {
        this.dependencyChildren = dependencyChildren;
    }

    /**
     * List equality is left to DOUtil.compare. Whether element order or list type matters depends
     * on that helper, since no comparison of its own is done here.
     */
    private boolean compareDependencyChildren(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getDependencyChildren(),
            otherDO.getDependencyChildren());
    }

    /**
     * Primitive int, so it defaults to 0 and can never be null; a row that never had setPoints
     * called cannot be told apart from one set to 0. getColumnDataById boxes it into an Integer.
     */
    private int points;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Called with two int values, so the DOUtil.compare overload or boxing picked by the compiler
     * decides the result. For points 3 and 3 the helper receives equal values, and equals moves on
     * to fv0.
     */
    private boolean comparePoints(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getPoints(),
            otherDO.getPoints());
    }

    /**
     * First of thirty String slots, fv0 through fv29. Every slot has the same field, getter,
     * setter and compare helper, and is wired into getColumnDataById, equals and toString. Adding
     * or renaming a slot means changing all of these places, or the new slot silently drops out of
     * equality, column lookup or the printed form.
     */
    private java.lang.String fv0;

    public java.lang.String getFv0() {
        return fv0;
    }

    public void setFv0(java.lang.String fv0) {
        this.fv0 = fv0;
    }

    /**
     * equals calls the fv helpers in slot order and stops at the first false. Two rows that differ
     * only in fv0 fail here, and the later fv, text and d checks are not run.
     */
    private boolean compareFv0(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv0(),
            otherDO.getFv0());
    }

    private java.lang.String fv1;

    public java.lang.String getFv1() {
        return fv1;
    }

    public void setFv1(java.lang.String fv1) {
        this.fv1 = fv1;
    }

    private boolean compareFv1(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv1(),
            otherDO.getFv1());
    }

    private java.lang.String fv2;

    public java.lang.String getFv2() {
        return fv2;
    }

    public void setFv2(java.lang.String fv2) {
        this.fv2 = fv2;
    }

    private boolean compareFv2(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv2(),
            otherDO.getFv2());
    }

    private java.lang.String fv3;

    public java.lang.String getFv3() {
        return fv3;
    }

    public void setFv3(java.lang.String fv3) {
        this.fv3 = fv3;
    }

    private boolean compareFv3(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv3(),
            otherDO.getFv3());
    }

    private java.lang.String fv4;

    public java.lang.String getFv4() {
        return fv4;
    }

    public void setFv4(java.lang.String fv4) {
        this.fv4 = fv4;
    }

    private boolean compareFv4(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv4(),
            otherDO.getFv4());
    }

    /**
     * Like the other fv slots, fv5 is read generically only when a caller passes
     * ArtifactDetailListAlias.i_FV5 to getColumnDataById; no other method here reads it except
     * equals and toString.
     */
    private java.lang.String fv5;

    public java.lang.String getFv5() {
        return fv5;
    }

    public void setFv5(java.lang.String fv5) {
        this.fv5 = fv5;
    }

    private boolean compareFv5(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv5(),
            otherDO.getFv5());
    }

    private java.lang.String fv6;

    public java.lang.String getFv6() {
        return fv6;
    }

    public void setFv6(java.lang.String fv6) {
        this.fv6 = fv6;
    }

    private boolean compareFv6(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv6(),
            otherDO.getFv6());
    }

    private java.lang.String fv7;

    public java.lang.String getFv7() {
        return fv7;
    }

    public void setFv7(java.lang.String fv7) {
        this.fv7 = fv7;
    }

    private boolean compareFv7(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv7(),
            otherDO.getFv7());
    }

    private java.lang.String fv8;

    public java.lang.String getFv8() {
        return fv8;
    }

    public void setFv8(java.lang.String fv8) {
        this.fv8 = fv8;
    }

    private boolean compareFv8(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv8(),
            otherDO.getFv8());
    }

    private java.lang.String fv9;

    public java.lang.String getFv9() {
        return fv9;
    }

    public void setFv9(java.lang.String fv9) {
        this.fv9 = fv9;
    }

    private boolean compareFv9(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv9(),
            otherDO.getFv9());
    }

    /**
     * fv10 starts the two-digit slot names. Lookup matches the integer constant i_FV10 exactly, so
     * the slot number inside the name plays no part at run time.
     */
    private java.lang.String fv10;

    public java.lang.String getFv10() {
        return fv10;
    }

    public void setFv10(java.lang.String fv10) {
        this.fv10 = fv10;
    }

    private boolean compareFv10(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv10(),
            otherDO.getFv10());
    }

    private java.lang.String fv11;

    public java.lang.String getFv11() {
        return fv11;
    }

    public void setFv11(java.lang.String fv11) {
        this.fv11 = fv11;
    }

    private boolean compareFv11(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv11(),
            otherDO.getFv11());
    }

    private java.lang.String fv12;

    public java.lang.String getFv12() {
        return fv12;
    }

    public void setFv12(java.lang.String fv12) {
        this.fv12 = fv12;
    }

    private boolean compareFv12(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv12(),
            otherDO.getFv12());
    }

    private java.lang.String fv13;

    public java.lang.String getFv13() {
        return fv13;
    }

    public void setFv13(java.lang.String fv13) {
        this.fv13 = fv13;
    }

    private boolean compareFv13(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv13(),
            otherDO.getFv13());
    }

    private java.lang.String fv14;

    public java.lang.String getFv14() {
        return fv14;
    }

    public void setFv14(java.lang.String fv14) {
        this.fv14 = fv14;
    }

    private boolean compareFv14(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv14(),
            otherDO.getFv14());
    }

    /**
     * fv15 follows the same by-reference string pattern. Strings cannot be changed after creation,
     * so holding the caller's reference here needs no defensive copy, unlike the d slots.
     */
    private java.lang.String fv15;

    public java.lang.String getFv15() {
        return fv15;
    }

    public void setFv15(java.lang.String fv15) {
        this.fv15 = fv15;
    }

    private boolean compareFv15(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv15(),
            otherDO.getFv15());
    }

    private java.lang.String fv16;

    public java.lang.String getFv16() {
        return fv16;
    }

    public void setFv16(java.lang.String fv16) {
        this.fv16 = fv16;
    }

    private boolean compareFv16(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv16(),
            otherDO.getFv16());
    }

    private java.lang.String fv17;

    public java.lang.String getFv17() {
        return fv17;
    }

    public void setFv17(java.lang.String fv17) {
        this.fv17 = fv17;
    }

    private boolean compareFv17(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv17(),
            otherDO.getFv17());
    }

    private java.lang.String fv18;

    public java.lang.String getFv18() {
        return fv18;
    }

    public void setFv18(java.lang.String fv18) {
        this.fv18 = fv18;
    }

    private boolean compareFv18(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv18(),
            otherDO.getFv18());
    }

    private java.lang.String fv19;

    public java.lang.String getFv19() {
        return fv19;
    }

    public void setFv19(java.lang.String fv19) {
        this.fv19 = fv19;
    }

    /**
     * Last helper comparisons in the fv block run with short-circuit evaluation, so the cost of
     * equals grows with how many leading slots match. Two rows that match everywhere walk every
     * helper.
     */
    private boolean compareFv19(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv19(),
            otherDO.getFv19());
    }

    private java.lang.String fv20;

    public java.lang.String getFv20() {
        return fv20;
    }

    public void setFv20(java.lang.String fv20) {
        this.fv20 = fv20;
    }

    private boolean compareFv20(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv20(),
            otherDO.getFv20());
    }

    private java.lang.String fv21;

    public java.lang.String getFv21() {
        return fv21;
    }

    public void setFv21(java.lang.String fv21) {
        this.fv21 = fv21;
    }

    private boolean compareFv21(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv21(),
            otherDO.getFv21());
    }

    private java.lang.String fv22;

    public java.lang.String getFv22() {
        return fv22;
    }

    public void setFv22(java.lang.String fv22) {
        this.fv22 = fv22;
    }

    private boolean compareFv22(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv22(),
            otherDO.getFv22());
    }

    private java.lang.String fv23;

    public java.lang.String getFv23() {
        return fv23;
    }

    public void setFv23(java.lang.String fv23) {
        this.fv23 = fv23;
    }

    private boolean compareFv23(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv23(),
            otherDO.getFv23());
    }

    private java.lang.String fv24;

    public java.lang.String getFv24() {
        return fv24;
    }

    public void setFv24(java.lang.String fv24) {
        this.fv24 = fv24;
    }

    private boolean compareFv24(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv24(),
            otherDO.getFv24());
    }

    private java.lang.String fv25;

    public java.lang.String getFv25() {
        return fv25;
    }

    public void setFv25(java.lang.String fv25) {
        this.fv25 = fv25;
    }

    private boolean compareFv25(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv25(),
            otherDO.getFv25());
    }

    private java.lang.String fv26;

    public java.lang.String getFv26() {
        return fv26;
    }

    public void setFv26(java.lang.String fv26) {
        this.fv26 = fv26;
    }

    private boolean compareFv26(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv26(),
            otherDO.getFv26());
    }

    private java.lang.String fv27;

    public java.lang.String getFv27() {
        return fv27;
    }

    public void setFv27(java.lang.String fv27) {
        this.fv27 = fv27;
    }

    private boolean compareFv27(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv27(),
            otherDO.getFv27());
    }

    private java.lang.String fv28;

    public java.lang.String getFv28() {
        return fv28;
    }

    public void setFv28(java.lang.String fv28) {
        this.fv28 = fv28;
    }

    private boolean compareFv28(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv28(),
            otherDO.getFv28());
    }

    /**
     * fv29 is the last fv slot. After it the text slots begin, and no check ties the fv and text
     * counts together; each group is declared on its own.
     */
    private java.lang.String fv29;

    public java.lang.String getFv29() {
        return fv29;
    }

    public void setFv29(java.lang.String fv29) {
        this.fv29 = fv29;
    }

    private boolean compareFv29(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getFv29(),
            otherDO.getFv29());
    }

    /**
     * First of thirty String slots, text0 through text29, built exactly like the fv slots. They
     * are separate fields, so setText0 has no effect on getFv0, even though both hold strings.
     */
    private java.lang.String text0;

    public java.lang.String getText0() {
        return text0;
    }

    public void setText0(java.lang.String text0) {
        this.text0 = text0;
    }

    /**
     * Same DOUtil.compare rule as the fv helpers. In equals it runs only after all thirty fv
     * comparisons have succeeded.
     */
    private boolean compareText0(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText0(),
            otherDO.getText0());
    }

    private java.lang.String text1;

    public java.lang.String getText1() {
        return text1;
    }

    public void setText1(java.lang.String text1) {
        this.text1 = text1;
    }

    private boolean compareText1(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText1(),
            otherDO.getText1());
    }

    private java.lang.String text2;

    public java.lang.String getText2() {
        return text2;
    }

    public void setText2(java.lang.String text2) {
        this.text2 = text2;
    }

    private boolean compareText2(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText2(),
            otherDO.getText2());
    }

    private java.lang.String text3;

    public java.lang.String getText3() {
        return text3;
    }

    public void setText3(java.lang.String text3) {
        this.text3 = text3;
    }

    private boolean compareText3(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText3(),
            otherDO.getText3());
    }

    private java.lang.String text4;

    public java.lang.String getText4() {
        return text4;
    }

    public void setText4(java.lang.String text4) {
        this.text4 = text4;
    }

    private boolean compareText4(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText4(),
            otherDO.getText4());
    }

    private java.lang.String text5;

    public java.lang.String getText5() {
        return text5;
    }

    public void setText5(java.lang.String text5) {
        this.text5 = text5;
    }

    private boolean compareText5(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText5(),
            otherDO.getText5());
    }

    private java.lang.String text6;

    public java.lang.String getText6() {
        return text6;
    }

    public void setText6(java.lang.String text6) {
        this.text6 = text6;
    }

    private boolean compareText6(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText6(),
            otherDO.getText6());
    }

    private java.lang.String text7;

    public java.lang.String getText7() {
        return text7;
    }

    public void setText7(java.lang.String text7) {
        this.text7 = text7;
    }

    private boolean compareText7(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText7(),
            otherDO.getText7());
    }

    private java.lang.String text8;

    public java.lang.String getText8() {
        return text8;
    }

    public void setText8(java.lang.String text8) {
        this.text8 = text8;
    }

    private boolean compareText8(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText8(),
            otherDO.getText8());
    }

    private java.lang.String text9;

    public java.lang.String getText9() {
        return text9;
    }

    public void setText9(java.lang.String text9) {
        this.text9 = text9;
    }

    private boolean compareText9(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText9(),
            otherDO.getText9());
    }

    /**
     * text10 is exposed through getColumnDataById under i_TEXT10. If a caller passes an id that no
     * branch matches, the lookup falls to ArtifactRow instead of returning null here.
     */
    private java.lang.String text10;

    public java.lang.String getText10() {
        return text10;
    }

    public void setText10(java.lang.String text10) {
        this.text10 = text10;
    }

    private boolean compareText10(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText10(),
            otherDO.getText10());
    }

    private java.lang.String text11;

    public java.lang.String getText11() {
        return text11;
    }

    public void setText11(java.lang.String text11) {
        this.text11 = text11;
    }

    private boolean compareText11(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText11(),
            otherDO.getText11());
    }

    private java.lang.String text12;

    public java.lang.String getText12() {
        return text12;
    }

    public void setText12(java.lang.String text12) {
        this.text12 = text12;
    }

    private boolean compareText12(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText12(),
            otherDO.getText12());
    }

    private java.lang.String text13;

    public java.lang.String getText13() {
        return text13;
    }

    public void setText13(java.lang.String text13) {
        this.text13 = text13;
    }

    private boolean compareText13(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText13(),
            otherDO.getText13());
    }

    private java.lang.String text14;

    public java.lang.String getText14() {
        return text14;
    }

    public void setText14(java.lang.String text14) {
        this.text14 = text14;
    }

    private boolean compareText14(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText14(),
            otherDO.getText14());
    }

    private java.lang.String text15;

    public java.lang.String getText15() {
        return text15;
    }

    public void setText15(java.lang.String text15) {
        this.text15 = text15;
    }

    private boolean compareText15(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText15(),
            otherDO.getText15());
    }

    private java.lang.String text16;

    public java.lang.String getText16() {
        return text16;
    }

    public void setText16(java.lang.String text16) {
        this.text16 = text16;
    }

    private boolean compareText16(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText16(),
            otherDO.getText16());
    }

    private java.lang.String text17;

    public java.lang.String getText17() {
        return text17;
    }

    public void setText17(java.lang.String text17) {
        this.text17 = text17;
    }

    private boolean compareText17(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText17(),
            otherDO.getText17());
    }

    private java.lang.String text18;

    public java.lang.String getText18() {
        return text18;
    }

    public void setText18(java.lang.String text18) {
        this.text18 = text18;
    }

    private boolean compareText18(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText18(),
            otherDO.getText18());
    }

    private java.lang.String text19;

    public java.lang.String getText19() {
        return text19;
    }

    public void setText19(java.lang.String text19) {
        this.text19 = text19;
    }

    /**
     * text19, like every text slot, is printed raw by toString. A null shows as the word null, and
     * a long value is written out in full into the row's string form.
     */
    private boolean compareText19(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText19(),
            otherDO.getText19());
    }

    private java.lang.String text20;

    public java.lang.String getText20() {
        return text20;
    }

    public void setText20(java.lang.String text20) {
        this.text20 = text20;
    }

    private boolean compareText20(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText20(),
            otherDO.getText20());
    }

    private java.lang.String text21;

    public java.lang.String getText21() {
        return text21;
    }

    public void setText21(java.lang.String text21) {
        this.text21 = text21;
    }

    private boolean compareText21(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText21(),
            otherDO.getText21());
    }

    private java.lang.String text22;

    public java.lang.String getText22() {
        return text22;
    }

    public void setText22(java.lang.String text22) {
        this.text22 = text22;
    }

    private boolean compareText22(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText22(),
            otherDO.getText22());
    }

    private java.lang.String text23;

    public java.lang.String getText23() {
        return text23;
    }

    public void setText23(java.lang.String text23) {
        this.text23 = text23;
    }

    private boolean compareText23(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText23(),
            otherDO.getText23());
    }

    private java.lang.String text24;

    public java.lang.String getText24() {
        return text24;
    }

    public void setText24(java.lang.String text24) {
        this.text24 = text24;
    }

    private boolean compareText24(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText24(),
            otherDO.getText24());
    }

    private java.lang.String text25;

    public java.lang.String getText25() {
        return text25;
    }

    public void setText25(java.lang.String text25) {
        this.text25 = text25;
    }

    private boolean compareText25(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText25(),
            otherDO.getText25());
    }

    private java.lang.String text26;

    public java.lang.String getText26() {
        return text26;
    }

    public void setText26(java.lang.String text26) {
        this.text26 = text26;
    }

    private boolean compareText26(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText26(),
            otherDO.getText26());
    }

    private java.lang.String text27;

    public java.lang.String getText27() {
        return text27;
    }

    public void setText27(java.lang.String text27) {
        this.text27 = text27;
    }

    private boolean compareText27(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText27(),
            otherDO.getText27());
    }

    private java.lang.String text28;

    public java.lang.String getText28() {
        return text28;
    }

    public void setText28(java.lang.String text28) {
        this.text28 = text28;
    }

    private boolean compareText28(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText28(),
            otherDO.getText28());
    }

    /**
     * text29 is the last text slot. After it come the Date slots, which are the only properties in
     * this class given defensive copying.
     */
    private java.lang.String text29;

    public java.lang.String getText29() {
        return text29;
    }

    public void setText29(java.lang.String text29) {
        this.text29 = text29;
    }

    private boolean compareText29(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getText29(),
            otherDO.getText29());
    }

    /**
     * First of thirty Date slots, d0 through d29. java.util.Date can be changed after creation, so
     * each slot keeps its own private instance, and the getter and setter copy on the way out and
     * in. That keeps callers from changing a row's date through a reference they still hold.
     */
    private java.util.Date d0;

    /**
     * Returns a fresh clone on every call, or null when unset. For a stored time of 5000 ms,
     * getD0().setTime(0) changes only the returned copy, and the next getD0 still reports 5000.
     */
    public java.util.Date getD0() {
        return (d0 == null) ? null : (java.util.Date)d0.clone();
    }

    public void setD0(java.util.Date d0) {
        // Copies by millisecond value rather than keeping the argument. After setD0(t) with t at
        // 1000 ms, a later t.setTime(2000) leaves d0 at 1000. A null argument clears the slot
        // instead of throwing.
        this.d0 = (d0 == null) ? null : new java.util.Date(d0.getTime());
    }

    /**
     * Goes through the getters, so every call builds two fresh Date copies before DOUtil.compare
     * sees them. The copies carry the same millisecond values, so the result matches comparing the
     * stored fields.
     */
    private boolean compareD0(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD0(),
            otherDO.getD0());
    }

    /**
     * d1 repeats the copy-in, copy-out pattern of d0. Any new Date slot should copy in both
     * directions as well, or the row's date could be changed from outside.
     */
    private java.util.Date d1;

    public java.util.Date getD1() {
        return (d1 == null) ? null : (java.util.Date)d1.clone();
    }

    public void setD1(java.util.Date d1) {
        this.d1 = (d1 == null) ? null : new java.util.Date(d1.getTime());
    }

    private boolean compareD1(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD1(),
            otherDO.getD1());
    }

    private java.util.Date d2;

    public java.util.Date getD2() {
        return (d2 == null) ? null : (java.util.Date)d2.clone();
    }

    public void setD2(java.util.Date d2) {
        this.d2 = (d2 == null) ? null : new java.util.Date(d2.getTime());
    }

    private boolean compareD2(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD2(),
            otherDO.getD2());
    }

    private java.util.Date d3;

    public java.util.Date getD3() {
        return (d3 == null) ? null : (java.util.Date)d3.clone();
    }

    public void setD3(java.util.Date d3) {
        this.d3 = (d3 == null) ? null : new java.util.Date(d3.getTime());
    }

    private boolean compareD3(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD3(),
            otherDO.getD3());
    }

    private java.util.Date d4;

    public java.util.Date getD4() {
        return (d4 == null) ? null : (java.util.Date)d4.clone();
    }

    public void setD4(java.util.Date d4) {
        this.d4 = (d4 == null) ? null : new java.util.Date(d4.getTime());
    }

    private boolean compareD4(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD4(),
            otherDO.getD4());
    }

    private java.util.Date d5;

    public java.util.Date getD5() {
        return (d5 == null) ? null : (java.util.Date)d5.clone();
    }

    public void setD5(java.util.Date d5) {
        this.d5 = (d5 == null) ? null : new java.util.Date(d5.getTime());
    }

    private boolean compareD5(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD5(),
            otherDO.getD5());
    }

    private java.util.Date d6;

    public java.util.Date getD6() {
        return (d6 == null) ? null : (java.util.Date)d6.clone();
    }

    public void setD6(java.util.Date d6) {
        this.d6 = (d6 == null) ? null : new java.util.Date(d6.getTime());
    }

    private boolean compareD6(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD6(),
            otherDO.getD6());
    }

    private java.util.Date d7;

    public java.util.Date getD7() {
        return (d7 == null) ? null : (java.util.Date)d7.clone();
    }

    public void setD7(java.util.Date d7) {
        this.d7 = (d7 == null) ? null : new java.util.Date(d7.getTime());
    }

    private boolean compareD7(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD7(),
            otherDO.getD7());
    }

    private java.util.Date d8;

    public java.util.Date getD8() {
        return (d8 == null) ? null : (java.util.Date)d8.clone();
    }

    public void setD8(java.util.Date d8) {
        this.d8 = (d8 == null) ? null : new java.util.Date(d8.getTime());
    }

    private boolean compareD8(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD8(),
            otherDO.getD8());
    }

    private java.util.Date d9;

    public java.util.Date getD9() {
        return (d9 == null) ? null : (java.util.Date)d9.clone();
    }

    public void setD9(java.util.Date d9) {
        this.d9 = (d9 == null) ? null : new java.util.Date(d9.getTime());
    }

    private boolean compareD9(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD9(),
            otherDO.getD9());
    }

    /**
     * d10 is reached through getColumnDataById via i_D10, and that path also returns a copy,
     * because the lookup calls getD10 rather than reading the field.
     */
    private java.util.Date d10;

    public java.util.Date getD10() {
        return (d10 == null) ? null : (java.util.Date)d10.clone();
    }

    public void setD10(java.util.Date d10) {
        this.d10 = (d10 == null) ? null : new java.util.Date(d10.getTime());
    }

    private boolean compareD10(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD10(),
            otherDO.getD10());
    }

    private java.util.Date d11;

    public java.util.Date getD11() {
        return (d11 == null) ? null : (java.util.Date)d11.clone();
    }

    public void setD11(java.util.Date d11) {
        this.d11 = (d11 == null) ? null : new java.util.Date(d11.getTime());
    }

    private boolean compareD11(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD11(),
            otherDO.getD11());
    }

    private java.util.Date d12;

    public java.util.Date getD12() {
        return (d12 == null) ? null : (java.util.Date)d12.clone();
    }

    public void setD12(java.util.Date d12) {
        this.d12 = (d12 == null) ? null : new java.util.Date(d12.getTime());
    }

    private boolean compareD12(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD12(),
            otherDO.getD12());
    }

    private java.util.Date d13;

    public java.util.Date getD13() {
        return (d13 == null) ? null : (java.util.Date)d13.clone();
    }

    public void setD13(java.util.Date d13) {
        this.d13 = (d13 == null) ? null : new java.util.Date(d13.getTime());
    }

    private boolean compareD13(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD13(),
            otherDO.getD13());
    }

    private java.util.Date d14;

    public java.util.Date getD14() {
        return (d14 == null) ? null : (java.util.Date)d14.clone();
    }

    public void setD14(java.util.Date d14) {
        this.d14 = (d14 == null) ? null : new java.util.Date(d14.getTime());
    }

    private boolean compareD14(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD14(),
            otherDO.getD14());
    }

    private java.util.Date d15;

    public java.util.Date getD15() {
        return (d15 == null) ? null : (java.util.Date)d15.clone();
    }

    public void setD15(java.util.Date d15) {
        this.d15 = (d15 == null) ? null : new java.util.Date(d15.getTime());
    }

    private boolean compareD15(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD15(),
            otherDO.getD15());
    }

    private java.util.Date d16;

    public java.util.Date getD16() {
        return (d16 == null) ? null : (java.util.Date)d16.clone();
    }

    public void setD16(java.util.Date d16) {
        this.d16 = (d16 == null) ? null : new java.util.Date(d16.getTime());
    }

    private boolean compareD16(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD16(),
            otherDO.getD16());
    }

    private java.util.Date d17;

    public java.util.Date getD17() {
        return (d17 == null) ? null : (java.util.Date)d17.clone();
    }

    public void setD17(java.util.Date d17) {
        this.d17 = (d17 == null) ? null : new java.util.Date(d17.getTime());
    }

    private boolean compareD17(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD17(),
            otherDO.getD17());
    }

    private java.util.Date d18;

    public java.util.Date getD18() {
        return (d18 == null) ? null : (java.util.Date)d18.clone();
    }

    public void setD18(java.util.Date d18) {
        this.d18 = (d18 == null) ? null : new java.util.Date(d18.getTime());
    }

    private boolean compareD18(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD18(),
            otherDO.getD18());
    }

    private java.util.Date d19;

    public java.util.Date getD19() {
        return (d19 == null) ? null : (java.util.Date)d19.clone();
    }

    public void setD19(java.util.Date d19) {
        this.d19 = (d19 == null) ? null : new java.util.Date(d19.getTime());
    }

    /**
     * The comparison for d19, like every d helper, allocates two copies per call. In equals these
     * run only once all fv and text slots match, so unequal rows often return before any Date is
     * copied.
     */
    private boolean compareD19(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD19(),
            otherDO.getD19());
    }

    private java.util.Date d20;

    public java.util.Date getD20() {
        return (d20 == null) ? null : (java.util.Date)d20.clone();
    }

    public void setD20(java.util.Date d20) {
        this.d20 = (d20 == null) ? null : new java.util.Date(d20.getTime());
    }

    private boolean compareD20(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD20(),
            otherDO.getD20());
    }

    private java.util.Date d21;

    public java.util.Date getD21() {
        return (d21 == null) ? null : (java.util.Date)d21.clone();
    }

    public void setD21(java.util.Date d21) {
        this.d21 = (d21 == null) ? null : new java.util.Date(d21.getTime());
    }

    private boolean compareD21(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD21(),
            otherDO.getD21());
    }

    private java.util.Date d22;

    public java.util.Date getD22() {
        return (d22 == null) ? null : (java.util.Date)d22.clone();
    }

    public void setD22(java.util.Date d22) {
        this.d22 = (d22 == null) ? null : new java.util.Date(d22.getTime());
    }

    private boolean compareD22(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD22(),
            otherDO.getD22());
    }

    private java.util.Date d23;

    public java.util.Date getD23() {
        return (d23 == null) ? null : (java.util.Date)d23.clone();
    }

    public void setD23(java.util.Date d23) {
        this.d23 = (d23 == null) ? null : new java.util.Date(d23.getTime());
    }

    private boolean compareD23(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD23(),
            otherDO.getD23());
    }

    private java.util.Date d24;

    public java.util.Date getD24() {
        return (d24 == null) ? null : (java.util.Date)d24.clone();
    }

    public void setD24(java.util.Date d24) {
        this.d24 = (d24 == null) ? null : new java.util.Date(d24.getTime());
    }

    private boolean compareD24(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD24(),
            otherDO.getD24());
    }

    private java.util.Date d25;

    public java.util.Date getD25() {
        return (d25 == null) ? null : (java.util.Date)d25.clone();
    }

    public void setD25(java.util.Date d25) {
        this.d25 = (d25 == null) ? null : new java.util.Date(d25.getTime());
    }

    private boolean compareD25(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD25(),
            otherDO.getD25());
    }

    private java.util.Date d26;

    public java.util.Date getD26() {
        return (d26 == null) ? null : (java.util.Date)d26.clone();
    }

    public void setD26(java.util.Date d26) {
        this.d26 = (d26 == null) ? null : new java.util.Date(d26.getTime());
    }

    private boolean compareD26(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD26(),
            otherDO.getD26());
    }

    private java.util.Date d27;

    public java.util.Date getD27() {
        return (d27 == null) ? null : (java.util.Date)d27.clone();
    }

    public void setD27(java.util.Date d27) {
        this.d27 = (d27 == null) ? null : new java.util.Date(d27.getTime());
    }

    private boolean compareD27(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD27(),
            otherDO.getD27());
    }

    private java.util.Date d28;

    public java.util.Date getD28() {
        return (d28 == null) ? null : (java.util.Date)d28.clone();
    }

    public void setD28(java.util.Date d28) {
        this.d28 = (d28 == null) ? null : new java.util.Date(d28.getTime());
    }

    private boolean compareD28(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD28(),
            otherDO.getD28());
    }

    /**
     * d29 is the last Date slot. Like the others it defaults to null, because the field is never
     * given a starting value.
     */
    private java.util.Date d29;

    public java.util.Date getD29() {
        return (d29 == null) ? null : (java.util.Date)d29.clone();
    }

    public void setD29(java.util.Date d29) {
        this.d29 = (d29 == null) ? null : new java.util.Date(d29.getTime());
    }

    /**
     * Last of the Date comparisons in equals. Once it passes, only the value-map, team, flag, rank
     * and score checks remain.
     */
    private boolean compareD29(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getD29(),
            otherDO.getD29());
    }

    /**
     * Kept and returned by reference with no copy, unlike the d slots. Changes a caller makes to
     * the ValueMap it passed in, or to the one it got back, show up in this row.
     */
    private ValueMap multiselect;

    public ValueMap getMultiselect() {
        return multiselect;
    }

    public void setMultiselect(ValueMap multiselect) {
        this.multiselect = multiselect;
    }

    /**
     * Equality of the two maps is decided by DOUtil.compare. Whatever that helper does with
     * ValueMap content is what equals uses here.
     */
    private boolean compareMultiselect(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getMultiselect(),
            otherDO.getMultiselect());
    }

    /**
     * A second ValueMap property, independent of multiselect and kept by reference in the same
     * way. toString prints it using the map's own toString.
     */
    private ValueMap user;

    public ValueMap getUser() {
        return user;
    }

    public void setUser(ValueMap user) {
        this.user = user;
    }

    private boolean compareUser(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getUser(),
            otherDO.getUser());
    }

    /**
     * Plain title string with no matching key field in this class, unlike the release and team
     * titles, which sit next to a key.
     */
    private java.lang.String planningFolderTitle;

    public java.lang.String getPlanningFolderTitle() {
        return planningFolderTitle;
    }

    public void setPlanningFolderTitle(java.lang.String planningFolderTitle) {
        this.planningFolderTitle = planningFolderTitle;
    }

    private boolean comparePlanningFolderTitle(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getPlanningFolderTitle(),
            otherDO.getPlanningFolderTitle());
    }

    /**
     * Paired with teamId below, but set separately; nothing updates the title when the key
     * changes.
     */
    private java.lang.String teamTitle;

    public java.lang.String getTeamTitle() {
        return teamTitle;
    }

    public void setTeamTitle(java.lang.String teamTitle) {
        this.teamTitle = teamTitle;
    }

    private boolean compareTeamTitle(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getTeamTitle(),
            otherDO.getTeamTitle());
    }

    /**
     * Team key held by reference. getColumnDataById returns this same instance for i_TEAM_ID, so
     * callers of either path see the same object.
     */
    private TeamKey teamId;

    public TeamKey getTeamId() {
        return teamId;
    }

    public void setTeamId(TeamKey teamId) {
        this.teamId = teamId;
    }

    private boolean compareTeamId(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getTeamId(),
            otherDO.getTeamId());
    }

    /**
     * Primitive boolean that defaults to false. It is set only through setHasChildren and is never
     * derived from dependencyChildren, so the two can disagree.
     */
    private boolean hasChildren;

    /**
     * Named getHasChildren rather than isHasChildren. getColumnDataById relies on autoboxing to
     * return it as a Boolean.
     */
    public boolean getHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    private boolean compareHasChildren(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getHasChildren(),
            otherDO.getHasChildren());
    }

    /**
     * String kept by reference and exposed under i_TRACKER_ICON. It takes part in equals like
     * every other property.
     */
    private java.lang.String trackerIcon;

    public java.lang.String getTrackerIcon() {
        return trackerIcon;
    }

    public void setTrackerIcon(java.lang.String trackerIcon) {
        this.trackerIcon = trackerIcon;
    }

    private boolean compareTrackerIcon(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getTrackerIcon(),
            otherDO.getTrackerIcon());
    }

    /**
     * First of four primitive disabled flags: remaining, estimated and actual effort, and points.
     * Each defaults to false and is set only by its own setter, so none of them is computed from
     * the other fields.
     */
    private boolean remainingEffortDisabled;

    public boolean getRemainingEffortDisabled() {
        return remainingEffortDisabled;
    }

    public void setRemainingEffortDisabled(boolean remainingEffortDisabled) {
        this.remainingEffortDisabled = remainingEffortDisabled;
    }

    /**
     * Called with two booleans, so DOUtil.compare receives primitive or boxed values depending on
     * which overload the compiler picks.
     */
    private boolean compareRemainingEffortDisabled(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getRemainingEffortDisabled(),
            otherDO.getRemainingEffortDisabled());
    }

    private boolean estimatedEffortDisabled;

    public boolean getEstimatedEffortDisabled() {
        return estimatedEffortDisabled;
    }

    public void setEstimatedEffortDisabled(boolean estimatedEffortDisabled) {
        this.estimatedEffortDisabled = estimatedEffortDisabled;
    }

    private boolean compareEstimatedEffortDisabled(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getEstimatedEffortDisabled(),
            otherDO.getEstimatedEffortDisabled());
    }

    private boolean actualEffortDisabled;

    public boolean getActualEffortDisabled() {
        return actualEffortDisabled;
    }

    public void setActualEffortDisabled(boolean actualEffortDisabled) {
        this.actualEffortDisabled = actualEffortDisabled;
    }

    private boolean compareActualEffortDisabled(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getActualEffortDisabled(),
            otherDO.getActualEffortDisabled());
    }

    /**
     * Setting this flag does not stop setPoints or change getPoints. Whether points may be edited
     * is left to the code that reads the flag.
     */
    private boolean pointsDisabled;

    public boolean getPointsDisabled() {
        return pointsDisabled;
    }

    public void setPointsDisabled(boolean pointsDisabled) {
        this.pointsDisabled = pointsDisabled;
    }

    private boolean comparePointsDisabled(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getPointsDisabled(),
            otherDO.getPointsDisabled());
    }

    /**
     * Primitive long with a default of 0, so an unranked row and one ranked 0 look the same.
     * getColumnDataById boxes it as a new Long.
     */
    private long rank;

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    private boolean compareRank(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getRank(),
            otherDO.getRank());
    }

    /**
     * Boxed Float, so unlike points and rank it can be null when no score was set. Callers that
     * unbox getSearchScore must handle null first.
     */
    private java.lang.Float searchScore;

    public java.lang.Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(java.lang.Float searchScore) {
        this.searchScore = searchScore;
    }

    /**
     * The final check in equals. Two rows whose scores are both null reach DOUtil.compare with two
     * nulls, and that helper decides the outcome.
     */
    private boolean compareSearchScore(ArtifactDetailRow otherDO) {
        return DOUtil.compare(this.getSearchScore(),
            otherDO.getSearchScore());
    }

    /**
     * Generic column read used when a caller holds an ArtifactDetailListAlias id instead of a
     * getter. The ids are tested one after another in declaration order, and the first match
     * returns, so if two constants ever shared a value, the earlier branch would win. Primitives
     * come back boxed, for example points 7 as Integer 7. The d columns come back as copies, and
     * unknown ids go to ArtifactRow.getColumnDataById.
     */
    public Object getColumnDataById(int columnId) {

        // Each branch compares with ==, which is exact for int constants. A miss on every branch
        // of this chain costs one test per local property before the superclass is asked.
        if ( columnId ==   ArtifactDetailListAlias.i_REPORTED_IN_RELEASE_TITLE ) 
            return this.getReportedInReleaseTitle();
        else if ( columnId ==   ArtifactDetailListAlias.i_REPORTED_IN_RELEASE_ID ) 
            return this.getReportedInReleaseId();
        else if ( columnId ==   ArtifactDetailListAlias.i_RESOLVED_IN_RELEASE_TITLE ) 
            return this.getResolvedInReleaseTitle();
        else if ( columnId ==   ArtifactDetailListAlias.i_RESOLVED_IN_RELEASE_ID ) 
            return this.getResolvedInReleaseId();
        else if ( columnId ==   ArtifactDetailListAlias.i_DEPENDENCY_PARENT ) 
            return this.getDependencyParent();
        else if ( columnId ==   ArtifactDetailListAlias.i_DEPENDENCY_CHILDREN ) 
            return this.getDependencyChildren();
        else if ( columnId ==   ArtifactDetailListAlias.i_POINTS ) 
            return new Integer(this.getPoints());
        else if ( columnId ==   ArtifactDetailListAlias.i_FV0 ) 
            return this.getFv0();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV1 ) 
            return this.getFv1();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV2 ) 
            return this.getFv2();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV3 ) 
            return this.getFv3();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV4 ) 
            return this.getFv4();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV5 ) 
            return this.getFv5();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV6 ) 
            return this.getFv6();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV7 ) 
            return this.getFv7();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV8 ) 
            return this.getFv8();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV9 ) 
            return this.getFv9();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV10 ) 
            return this.getFv10();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV11 ) 
            return this.getFv11();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV12 ) 
            return this.getFv12();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV13 ) 
            return this.getFv13();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV14 ) 
            return this.getFv14();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV15 ) 
            return this.getFv15();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV16 ) 
            return this.getFv16();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV17 ) 
            return this.getFv17();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV18 ) 
            return this.getFv18();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV19 ) 
            return this.getFv19();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV20 ) 
            return this.getFv20();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV21 ) 
            return this.getFv21();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV22 ) 
            return this.getFv22();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV23 ) 
            return this.getFv23();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV24 ) 
            return this.getFv24();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV25 ) 
            return this.getFv25();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV26 ) 
            return this.getFv26();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV27 ) 
            return this.getFv27();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV28 ) 
            return this.getFv28();
        else if ( columnId ==   ArtifactDetailListAlias.i_FV29 ) 
            return this.getFv29();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT0 ) 
            return this.getText0();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT1 ) 
            return this.getText1();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT2 ) 
            return this.getText2();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT3 ) 
            return this.getText3();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT4 ) 
            return this.getText4();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT5 ) 
            return this.getText5();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT6 ) 
            return this.getText6();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT7 ) 
            return this.getText7();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT8 ) 
            return this.getText8();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT9 ) 
            return this.getText9();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT10 ) 
            return this.getText10();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT11 ) 
            return this.getText11();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT12 ) 
            return this.getText12();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT13 ) 
            return this.getText13();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT14 ) 
            return this.getText14();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT15 ) 
            return this.getText15();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT16 ) 
            return this.getText16();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT17 ) 
            return this.getText17();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT18 ) 
            return this.getText18();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT19 ) 
            return this.getText19();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT20 ) 
            return this.getText20();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT21 ) 
            return this.getText21();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT22 ) 
            return this.getText22();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT23 ) 
            return this.getText23();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT24 ) 
            return this.getText24();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT25 ) 
            return this.getText25();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT26 ) 
            return this.getText26();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT27 ) 
            return this.getText27();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT28 ) 
            return this.getText28();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEXT29 ) 
            return this.getText29();
        else if ( columnId ==   ArtifactDetailListAlias.i_D0 ) 
            return this.getD0();
        else if ( columnId ==   ArtifactDetailListAlias.i_D1 ) 
            return this.getD1();
        else if ( columnId ==   ArtifactDetailListAlias.i_D2 ) 
            return this.getD2();
        else if ( columnId ==   ArtifactDetailListAlias.i_D3 ) 
            return this.getD3();
        else if ( columnId ==   ArtifactDetailListAlias.i_D4 ) 
            return this.getD4();
        else if ( columnId ==   ArtifactDetailListAlias.i_D5 ) 
            return this.getD5();
        else if ( columnId ==   ArtifactDetailListAlias.i_D6 ) 
            return this.getD6();
        else if ( columnId ==   ArtifactDetailListAlias.i_D7 ) 
            return this.getD7();
        else if ( columnId ==   ArtifactDetailListAlias.i_D8 ) 
            return this.getD8();
        else if ( columnId ==   ArtifactDetailListAlias.i_D9 ) 
            return this.getD9();
        else if ( columnId ==   ArtifactDetailListAlias.i_D10 ) 
            return this.getD10();
        else if ( columnId ==   ArtifactDetailListAlias.i_D11 ) 
            return this.getD11();
        else if ( columnId ==   ArtifactDetailListAlias.i_D12 ) 
            return this.getD12();
        else if ( columnId ==   ArtifactDetailListAlias.i_D13 ) 
            return this.getD13();
        else if ( columnId ==   ArtifactDetailListAlias.i_D14 ) 
            return this.getD14();
        else if ( columnId ==   ArtifactDetailListAlias.i_D15 ) 
            return this.getD15();
        else if ( columnId ==   ArtifactDetailListAlias.i_D16 ) 
            return this.getD16();
        else if ( columnId ==   ArtifactDetailListAlias.i_D17 ) 
            return this.getD17();
        else if ( columnId ==   ArtifactDetailListAlias.i_D18 ) 
            return this.getD18();
        else if ( columnId ==   ArtifactDetailListAlias.i_D19 ) 
            return this.getD19();
        else if ( columnId ==   ArtifactDetailListAlias.i_D20 ) 
            return this.getD20();
        else if ( columnId ==   ArtifactDetailListAlias.i_D21 ) 
            return this.getD21();
        else if ( columnId ==   ArtifactDetailListAlias.i_D22 ) 
            return this.getD22();
        else if ( columnId ==   ArtifactDetailListAlias.i_D23 ) 
            return this.getD23();
        else if ( columnId ==   ArtifactDetailListAlias.i_D24 ) 
            return this.getD24();
        else if ( columnId ==   ArtifactDetailListAlias.i_D25 ) 
            return this.getD25();
        else if ( columnId ==   ArtifactDetailListAlias.i_D26 ) 
            return this.getD26();
        else if ( columnId ==   ArtifactDetailListAlias.i_D27 ) 
            return this.getD27();
        else if ( columnId ==   ArtifactDetailListAlias.i_D28 ) 
            return this.getD28();
        else if ( columnId ==   ArtifactDetailListAlias.i_D29 ) 
            return this.getD29();
        else if ( columnId ==   ArtifactDetailListAlias.i_MULTISELECT ) 
            return this.getMultiselect();
        else if ( columnId ==   ArtifactDetailListAlias.i_USER ) 
            return this.getUser();
        else if ( columnId ==   ArtifactDetailListAlias.i_PLANNING_FOLDER_TITLE ) 
            return this.getPlanningFolderTitle();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEAM_TITLE ) 
            return this.getTeamTitle();
        else if ( columnId ==   ArtifactDetailListAlias.i_TEAM_ID ) 
            return this.getTeamId();
        else if ( columnId ==   ArtifactDetailListAlias.i_HAS_CHILDREN ) 
            return this.getHasChildren();
        else if ( columnId ==   ArtifactDetailListAlias.i_TRACKER_ICON ) 
            return this.getTrackerIcon();
        else if ( columnId ==   ArtifactDetailListAlias.i_REMAINING_EFFORT_DISABLED ) 
            return this.getRemainingEffortDisabled();
        else if ( columnId ==   ArtifactDetailListAlias.i_ESTIMATED_EFFORT_DISABLED ) 
            return this.getEstimatedEffortDisabled();
        else if ( columnId ==   ArtifactDetailListAlias.i_ACTUAL_EFFORT_DISABLED ) 
            return this.getActualEffortDisabled();
        else if ( columnId ==   ArtifactDetailListAlias.i_POINTS_DISABLED ) 
            return this.getPointsDisabled();
        else if ( columnId ==   ArtifactDetailListAlias.i_RANK ) 
            return new Long(this.getRank());
        else if ( columnId ==   ArtifactDetailListAlias.i_SEARCH_SCORE ) 
            return this.getSearchScore();
        else
            return super.getColumnDataById(columnId);
    }

    /**
     * Value equality across the inherited fields and every property of this class. It is paired
     * with a hashCode that uses only the superclass.
     */
    public boolean equals(Object object) {

        // getClass comparison rather than instanceof, so a subclass instance never equals an
        // ArtifactDetailRow even when all fields match. This keeps the check symmetric. A null
        // argument returns false before any field is read.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        // The cast cannot fail, because the class check above has already proved that object has
        // exactly this runtime class.
        ArtifactDetailRow otherDO = (ArtifactDetailRow) object;

        // super.equals runs first, so rows that differ in inherited fields are rejected before any
        // local comparison. The && chain then stops at the first false helper. A row matching
        // everything except rank fails at compareRank, and compareSearchScore is never called.
        if (super.equals(otherDO)
                    && compareReportedInReleaseTitle(otherDO)
                    && compareReportedInReleaseId(otherDO)
                    && compareResolvedInReleaseTitle(otherDO)
                    && compareResolvedInReleaseId(otherDO)
                    && compareDependencyParent(otherDO)
                    && compareDependencyChildren(otherDO)
                    && comparePoints(otherDO)
                    && compareFv0(otherDO)
                    && compareFv1(otherDO)
                    && compareFv2(otherDO)
                    && compareFv3(otherDO)
                    && compareFv4(otherDO)
                    && compareFv5(otherDO)
                    && compareFv6(otherDO)
                    && compareFv7(otherDO)
                    && compareFv8(otherDO)
                    && compareFv9(otherDO)
                    && compareFv10(otherDO)
                    && compareFv11(otherDO)
                    && compareFv12(otherDO)
                    && compareFv13(otherDO)
                    && compareFv14(otherDO)
                    && compareFv15(otherDO)
                    && compareFv16(otherDO)
                    && compareFv17(otherDO)
                    && compareFv18(otherDO)
                    && compareFv19(otherDO)
                    && compareFv20(otherDO)
                    && compareFv21(otherDO)
                    && compareFv22(otherDO)
                    && compareFv23(otherDO)
                    && compareFv24(otherDO)
                    && compareFv25(otherDO)
                    && compareFv26(otherDO)
                    && compareFv27(otherDO)
                    && compareFv28(otherDO)
                    && compareFv29(otherDO)
                    && compareText0(otherDO)
                    && compareText1(otherDO)
                    && compareText2(otherDO)
                    && compareText3(otherDO)
                    && compareText4(otherDO)
                    && compareText5(otherDO)
                    && compareText6(otherDO)
                    && compareText7(otherDO)
                    && compareText8(otherDO)
                    && compareText9(otherDO)
                    && compareText10(otherDO)
                    && compareText11(otherDO)
                    && compareText12(otherDO)
                    && compareText13(otherDO)
                    && compareText14(otherDO)
                    && compareText15(otherDO)
                    && compareText16(otherDO)
                    && compareText17(otherDO)
                    && compareText18(otherDO)
                    && compareText19(otherDO)
                    && compareText20(otherDO)
                    && compareText21(otherDO)
                    && compareText22(otherDO)
                    && compareText23(otherDO)
                    && compareText24(otherDO)
                    && compareText25(otherDO)
                    && compareText26(otherDO)
                    && compareText27(otherDO)
                    && compareText28(otherDO)
                    && compareText29(otherDO)
                    && compareD0(otherDO)
                    && compareD1(otherDO)
                    && compareD2(otherDO)
                    && compareD3(otherDO)
                    && compareD4(otherDO)
                    && compareD5(otherDO)
                    && compareD6(otherDO)
                    && compareD7(otherDO)
                    && compareD8(otherDO)
                    && compareD9(otherDO)
                    && compareD10(otherDO)
                    && compareD11(otherDO)
                    && compareD12(otherDO)
                    && compareD13(otherDO)
                    && compareD14(otherDO)
                    && compareD15(otherDO)
                    && compareD16(otherDO)
                    && compareD17(otherDO)
                    && compareD18(otherDO)
                    && compareD19(otherDO)
                    && compareD20(otherDO)
                    && compareD21(otherDO)
                    && compareD22(otherDO)
                    && compareD23(otherDO)
                    && compareD24(otherDO)
                    && compareD25(otherDO)
                    && compareD26(otherDO)
                    && compareD27(otherDO)
                    && compareD28(otherDO)
                    && compareD29(otherDO)
                    && compareMultiselect(otherDO)
                    && compareUser(otherDO)
                    && comparePlanningFolderTitle(otherDO)
                    && compareTeamTitle(otherDO)
                    && compareTeamId(otherDO)
                    && compareHasChildren(otherDO)
                    && compareTrackerIcon(otherDO)
                    && compareRemainingEffortDisabled(otherDO)
                    && compareEstimatedEffortDisabled(otherDO)
                    && compareActualEffortDisabled(otherDO)
                    && comparePointsDisabled(otherDO)
                    && compareRank(otherDO)
                    && compareSearchScore(otherDO)) {
            // Reached only when super.equals and every listed helper returned true.
            return true;
        } else {
            // Any single false comparison, inherited or local, ends up here.
            return false;
        }
    }

    /**
     * Uses only the superclass hash, so the local fields add nothing, and rows differing only in
     * these fields hash alike. This stays consistent with equals as long as the superclass keeps
     * its hashCode consistent with its own equals, because equals here requires super.equals to be
     * true.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly rather than through the getters, so the d values are printed
     * without being copied. A null field prints as the word null. The superclass's string is added
     * last, inside the closing bracket.
     */
    public String toString() {
        // For a fresh row, the output begins "[ArtifactDetailRow reportedInReleaseTitle = null, "
        // and shows "points = 0" and "rank = 0", because those fields are primitives that cannot
        // be null.
        return "[ArtifactDetailRow " + 
                    "reportedInReleaseTitle = " + reportedInReleaseTitle + ", " + 
                    "reportedInReleaseId = " + reportedInReleaseId + ", " + 
                    "resolvedInReleaseTitle = " + resolvedInReleaseTitle + ", " + 
                    "resolvedInReleaseId = " + resolvedInReleaseId + ", " + 
                    "dependencyParent = " + dependencyParent + ", " + 
                    "dependencyChildren = " + dependencyChildren + ", " + 
                    "points = " + points + ", " + 
                    "fv0 = " + fv0 + ", " + 
                    "fv1 = " + fv1 + ", " + 
                    "fv2 = " + fv2 + ", " + 
                    "fv3 = " + fv3 + ", " + 
                    "fv4 = " + fv4 + ", " + 
                    "fv5 = " + fv5 + ", " + 
                    "fv6 = " + fv6 + ", " + 
                    "fv7 = " + fv7 + ", " + 
                    "fv8 = " + fv8 + ", " + 
                    "fv9 = " + fv9 + ", " + 
                    "fv10 = " + fv10 + ", " + 
                    "fv11 = " + fv11 + ", " + 
                    "fv12 = " + fv12 + ", " + 
                    "fv13 = " + fv13 + ", " + 
                    "fv14 = " + fv14 + ", " + 
                    "fv15 = " + fv15 + ", " + 
                    "fv16 = " + fv16 + ", " + 
                    "fv17 = " + fv17 + ", " + 
                    "fv18 = " + fv18 + ", " + 
                    "fv19 = " + fv19 + ", " + 
                    "fv20 = " + fv20 + ", " + 
                    "fv21 = " + fv21 + ", " + 
                    "fv22 = " + fv22 + ", " + 
                    "fv23 = " + fv23 + ", " + 
                    "fv24 = " + fv24 + ", " + 
                    "fv25 = " + fv25 + ", " + 
                    "fv26 = " + fv26 + ", " + 
                    "fv27 = " + fv27 + ", " + 
                    "fv28 = " + fv28 + ", " + 
                    "fv29 = " + fv29 + ", " + 
                    "text0 = " + text0 + ", " + 
                    "text1 = " + text1 + ", " + 
                    "text2 = " + text2 + ", " + 
                    "text3 = " + text3 + ", " + 
                    "text4 = " + text4 + ", " + 
                    "text5 = " + text5 + ", " + 
                    "text6 = " + text6 + ", " + 
                    "text7 = " + text7 + ", " + 
                    "text8 = " + text8 + ", " + 
                    "text9 = " + text9 + ", " + 
                    "text10 = " + text10 + ", " + 
                    "text11 = " + text11 + ", " + 
                    "text12 = " + text12 + ", " + 
                    "text13 = " + text13 + ", " + 
                    "text14 = " + text14 + ", " + 
                    "text15 = " + text15 + ", " + 
                    "text16 = " + text16 + ", " + 
                    "text17 = " + text17 + ", " + 
                    "text18 = " + text18 + ", " + 
                    "text19 = " + text19 + ", " + 
                    "text20 = " + text20 + ", " + 
                    "text21 = " + text21 + ", " + 
                    "text22 = " + text22 + ", " + 
                    "text23 = " + text23 + ", " + 
                    "text24 = " + text24 + ", " + 
                    "text25 = " + text25 + ", " + 
                    "text26 = " + text26 + ", " + 
                    "text27 = " + text27 + ", " + 
                    "text28 = " + text28 + ", " + 
                    "text29 = " + text29 + ", " + 
                    "d0 = " + d0 + ", " + 
                    "d1 = " + d1 + ", " + 
                    "d2 = " + d2 + ", " + 
                    "d3 = " + d3 + ", " + 
                    "d4 = " + d4 + ", " + 
                    "d5 = " + d5 + ", " + 
                    "d6 = " + d6 + ", " + 
                    "d7 = " + d7 + ", " + 
                    "d8 = " + d8 + ", " + 
                    "d9 = " + d9 + ", " + 
                    "d10 = " + d10 + ", " + 
                    "d11 = " + d11 + ", " + 
                    "d12 = " + d12 + ", " + 
                    "d13 = " + d13 + ", " + 
                    "d14 = " + d14 + ", " + 
                    "d15 = " + d15 + ", " + 
                    "d16 = " + d16 + ", " + 
                    "d17 = " + d17 + ", " + 
                    "d18 = " + d18 + ", " + 
                    "d19 = " + d19 + ", " + 
                    "d20 = " + d20 + ", " + 
                    "d21 = " + d21 + ", " + 
                    "d22 = " + d22 + ", " + 
                    "d23 = " + d23 + ", " + 
                    "d24 = " + d24 + ", " + 
                    "d25 = " + d25 + ", " + 
                    "d26 = " + d26 + ", " + 
                    "d27 = " + d27 + ", " + 
                    "d28 = " + d28 + ", " + 
                    "d29 = " + d29 + ", " + 
                    "multiselect = " + multiselect + ", " + 
                    "user = " + user + ", " + 
                    "planningFolderTitle = " + planningFolderTitle + ", " + 
                    "teamTitle = " + teamTitle + ", " + 
                    "teamId = " + teamId + ", " + 
                    "hasChildren = " + hasChildren + ", " + 
                    "trackerIcon = " + trackerIcon + ", " + 
                    "remainingEffortDisabled = " + remainingEffortDisabled + ", " + 
                    "estimatedEffortDisabled = " + estimatedEffortDisabled + ", " + 
                    "actualEffortDisabled = " + actualEffortDisabled + ", " + 
                    "pointsDisabled = " + pointsDisabled + ", " + 
                    "rank = " + rank + ", " + 
                    "searchScore = " + searchScore + ", " + 
                    super.toString() + 
                    "]";
    }
}
