/*
 * Builds qualified column names for an artifact by passing each literal column name to the
 * inherited append, so every name carries the prefix set at construction, "Tracker.Artifact" by
 * default. Plain columns come back as strings. The group, status, category and customer columns
 * and the fv0 to fv29 slots instead hand their appended name to a new FieldValueFields, so a
 * caller goes on into that object's accessors. Three numbered series of thirty slots each, text, d
 * and fv, repeat one pattern. Nothing is stored here beyond what the superclass keeps, and every
 * call builds its result afresh.
 */
package com.jalvinex.sf.server.fields.tracker;

import com.jalvinex.sf.server.fields.ItemExtensionFields;
import com.jalvinex.sf.server.fields.sfmain.FieldValueFields;

/**
 * Class to encapsulate field definitions for the Artifact table.
 */
public class ArtifactFields
        extends ItemExtensionFields {

    /**
     * The prefix goes to ItemExtensionFields unchanged, and append joins it to each column name
     * below, so a different prefix renames every column this object produces.
     */
    public ArtifactFields(String prefix) {
        super(prefix);
    }

    /**
     * Fixes the prefix to "Tracker.Artifact"; callers who need the same columns under another
     * prefix use the one-argument constructor.
     */
    public ArtifactFields() {
        super("Tracker.Artifact");
    }

    /**
     * Like every plain accessor here, this returns append's result for a literal name. The string
     * is rebuilt on each call and nothing is cached, so calling it twice costs two appends.
     */
    public String id() {
        return append("id");
    }

    public String priority() {
        return append("priority");
    }

    public String description() {
        return append("description");
    }

    public String closeDate() {
        return append("closeDate");
    }

    /**
     * estimatedEffort, actualEffort and remainingEffort are three separate columns, and
     * TrackerFields names a matching EffortDisabled column for each of them.
     */
    public String estimatedEffort() {
        return append("estimatedEffort");
    }

    public String actualEffort() {
        return append("actualEffort");
    }

    public String remainingEffort() {
        return append("remainingEffort");
    }

    public String points() {
        return append("points");
    }

    /**
     * The literals "autoSummingPoints" and "autosumming" differ in case and length and are passed
     * exactly as written, so a rename has to keep each spelling.
     */
    public String autoSummingPoints() {
        return append("autoSummingPoints");
    }

    public String autosumming() {
        return append("autosumming");
    }

    /**
     * Returns a FieldValueFields, not a string: the appended name goes to its constructor the way
     * a prefix goes to this class's, and a new object is made on every call.
     */
    public FieldValueFields group() {
        return new FieldValueFields(append("group"));
    }

    /**
     * status, category and customer repeat the group pattern, each with its own literal.
     */
    public FieldValueFields status() {
        return new FieldValueFields(append("status"));
    }

    public FieldValueFields category() {
        return new FieldValueFields(append("category"));
    }

    public FieldValueFields customer() {
        return new FieldValueFields(append("customer"));
    }

    /**
     * First of thirty text slots, text0 to text29. The index is part of the literal, so there is
     * no accessor for an arbitrary index and a new slot needs a new method.
     */
    public String text0() {
        return append("text0");
    }

    public String text1() {
        return append("text1");
    }

    public String text2() {
        return append("text2");
    }

    public String text3() {
        return append("text3");
    }

    public String text4() {
        return append("text4");
    }

    public String text5() {
        return append("text5");
    }

    public String text6() {
        return append("text6");
    }

    public String text7() {
        return append("text7");
    }

    public String text8() {
        return append("text8");
    }

    public String text9() {
        return append("text9");
    }

    public String text10() {
        return append("text10");
    }

    public String text11() {
        return append("text11");
    }

    public String text12() {
        return append("text12");
    }

    public String text13() {
        return append("text13");
    }

    public String text14() {
        return append("text14");
    }

    public String text15() {
        return append("text15");
    }

    public String text16() {
        return append("text16");
    }

    public String text17() {
        return append("text17");
    }

    public String text18() {
        return append("text18");
    }

    /**
     * text29 is the last text slot; no text30 exists here.
     */
    public String text19() {
        return append("text19");
    }

    public String text20() {
        return append("text20");
    }

    public String text21() {
        return append("text21");
    }

    public String text22() {
        return append("text22");
    }

    public String text23() {
        return append("text23");
    }

    public String text24() {
        return append("text24");
    }

    public String text25() {
        return append("text25");
    }

    public String text26() {
        return append("text26");
    }

    public String text27() {
        return append("text27");
    }

    public String text28() {
        return append("text28");
    }

    public String text29() {
        return append("text29");
    }

    /**
     * d0 to d29 follow the text series exactly: thirty plain string slots, with the index written
     * into the literal.
     */
    public String d0() {
        return append("d0");
    }

    public String d1() {
        return append("d1");
    }

    public String d2() {
        return append("d2");
    }

    public String d3() {
        return append("d3");
    }

    public String d4() {
        return append("d4");
    }

    public String d5() {
        return append("d5");
    }

    public String d6() {
        return append("d6");
    }

    public String d7() {
        return append("d7");
    }

    public String d8() {
        return append("d8");
    }

    public String d9() {
        return append("d9");
    }

    public String d10() {
        return append("d10");
    }

    public String d11() {
        return append("d11");
    }

    public String d12() {
        return append("d12");
    }

    public String d13() {
        return append("d13");
    }

    public String d14() {
        return append("d14");
    }

    public String d15() {
        return append("d15");
    }

    public String d16() {
        return append("d16");
    }

    public String d17() {
        return append("d17");
    }

    public String d18() {
        return append("d18");
    }

    public String d19() {
        return append("d19");
    }

    public String d20() {
        return append("d20");
    }

    public String d21() {
        return append("d21");
    }

    public String d22() {
        return append("d22");
    }

    public String d23() {
        return append("d23");
    }

    public String d24() {
        return append("d24");
    }

    public String d25() {
        return append("d25");
    }

    public String d26() {
        return append("d26");
    }

    public String d27() {
        return append("d27");
    }

    public String d28() {
        return append("d28");
    }

    public String d29() {
        return append("d29");
    }

    /**
     * fv0 to fv29 follow the group and status accessors: each wraps its appended name in a fresh
     * FieldValueFields rather than returning it.
     */
    public FieldValueFields fv0() {
        return new FieldValueFields(append("fv0"));
    }

    public FieldValueFields fv1() {
        return new FieldValueFields(append("fv1"));
    }

    public FieldValueFields fv2() {
        return new FieldValueFields(append("fv2"));
    }

    public FieldValueFields fv3() {
        return new FieldValueFields(append("fv3"));
    }

    public FieldValueFields fv4() {
        return new FieldValueFields(append("fv4"));
    }

    public FieldValueFields fv5() {
        return new FieldValueFields(append("fv5"));
    }

    public FieldValueFields fv6() {
        return new FieldValueFields(append("fv6"));
    }

    public FieldValueFields fv7() {
        return new FieldValueFields(append("fv7"));
    }

    public FieldValueFields fv8() {
        return new FieldValueFields(append("fv8"));
    }

    public FieldValueFields fv9() {
        return new FieldValueFields(append("fv9"));
    }

    public FieldValueFields fv10() {
        return new FieldValueFields(append("fv10"));
    }

    public FieldValueFields fv11() {
        return new FieldValueFields(append("fv11"));
    }

    public FieldValueFields fv12() {
        return new FieldValueFields(append("fv12"));
    }

    public FieldValueFields fv13() {
        return new FieldValueFields(append("fv13"));
    }

    public FieldValueFields fv14() {
        return new FieldValueFields(append("fv14"));
    }

    public FieldValueFields fv15() {
        return new FieldValueFields(append("fv15"));
    }

    public FieldValueFields fv16() {
        return new FieldValueFields(append("fv16"));
    }

    public FieldValueFields fv17() {
        return new FieldValueFields(append("fv17"));
    }

    public FieldValueFields fv18() {
        return new FieldValueFields(append("fv18"));
    }

    public FieldValueFields fv19() {
        return new FieldValueFields(append("fv19"));
    }

    public FieldValueFields fv20() {
        return new FieldValueFields(append("fv20"));
    }

    public FieldValueFields fv21() {
        return new FieldValueFields(append("fv21"));
    }

    public FieldValueFields fv22() {
        return new FieldValueFields(append("fv22"));
    }

    public FieldValueFields fv23() {
        return new FieldValueFields(append("fv23"));
    }

    public FieldValueFields fv24() {
        return new FieldValueFields(append("fv24"));
    }

    public FieldValueFields fv25() {
        return new FieldValueFields(append("fv25"));
    }

    public FieldValueFields fv26() {
        return new FieldValueFields(append("fv26"));
    }

    public FieldValueFields fv27() {
        return new FieldValueFields(append("fv27"));
    }

    public FieldValueFields fv28() {
        return new FieldValueFields(append("fv28"));
    }

    /**
     * All three numbered series stop at index 29, so the highest slots are text29, d29 and fv29.
     */
    public FieldValueFields fv29() {
        return new FieldValueFields(append("fv29"));
    }
}
