/*
 * Declares the extra filters an artifact-detail list accepts beyond those of ArtifactListFilter:
 * one numeric field, thirty field-value slots, thirty date slots, two multiselect fields, six
 * named string fields, thirty text slots and a team id. Each filter is a singleton with no
 * instance fields that reports a field name and the integer operation codes it allows. Paired get
 * and is methods for each filter kind compare the requested name, exactly and case-sensitively,
 * against those singletons in a fixed order. They pass anything unmatched to the superclass, so a
 * name matched here is answered here even if the superclass also knows it. Each get method and its
 * is partner test the same names in the same order, and any added filter must go into both to keep
 * them agreeing. The search, object-type and boolean lookups only delegate.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.AttachmentType;
import com.jalvinex.sf.server.types.CommentType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * Filterable for ArtifactDetail.
 */
public class ArtifactDetailListFilter extends ArtifactListFilter {
    /**
     * Numeric filter for the field name "points". It has no instance fields, so the one POINTS
     * instance can be shared by every list filter without any per-use setup.
     */
    private static class PointsFilter implements NumericFilterable {
        public String getFieldName() {
            // This literal is the key that getNumericFilterable and isNumericFilterable compare
            // the requested name against. Renaming it changes which requests reach POINTS.
            return "points";
        }

        public int[] getNumericFilterOperations() {
            // Seven numeric operation codes, returned in this order. A new array is built on every
            // call, so a caller that sorts or edits the result does not change what the next
            // caller gets.
            return new int[] {107, 101, 106, 104, 105, 103, 102};
        }
    }

    /**
     * Public field of a private nested type. Code outside this class cannot name PointsFilter, so
     * it works with this singleton through the NumericFilterable interface. The numeric lookups
     * below return this exact instance.
     */
    public static final PointsFilter POINTS = new PointsFilter();

    /**
     * Field-value filter for slot "fv0". Apart from its name, it exposes only a separate
     * StringFilterable view reached through getStringFilterable. String comparisons on the slot go
     * through that view, not through getStringFilterable(String) on the list filter.
     */
    private static class Fv0Filter implements FieldValueFilterable {

        public String getFieldName() {
            // The name is matched by getFieldValueFilterable and isFieldValueFilterable. It is
            // also inherited by the nested view class, so the view reports "fv0" as well.
            return "fv0";
        }

        /**
         * The string view of the slot. Because it extends Fv0Filter, it inherits getFieldName and
         * answers "fv0" like its outer filter, adding only the operation list. It also inherits
         * getStringFilterable, which on this object returns smStringFilter, that is, the view
         * itself.
         */
        private static class Fv0FilterStringFilter extends Fv0Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                // Four string operation codes. This same list, in the same order, is used by every
                // string filter in this class except the multiselect and user views, which allow
                // only code 6.
                return new int[] {2, 3, 1, 6};
            }
        }

        /**
         * Built once during Fv0Filter's static initialization and held for the life of the class.
         * Every FV0 caller shares this one view object instead of getting a new one.
         */
        private static final StringFilterable smStringFilter = new Fv0FilterStringFilter();

        /**
         * Returns the shared view, so two calls give the same object and reference comparisons
         * between them hold.
         */
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    /**
     * Singleton for "fv0", tested first in both field-value lookups. A request for "fv0" therefore
     * needs one comparison.
     */
    public static final Fv0Filter FV0 = new Fv0Filter();

    /**
     * Same structure as Fv0Filter for slot "fv1": a name, a nested string view with the four
     * standard codes, and its own shared view instance.
     */
    private static class Fv1Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv1";
        }

        /**
         * This view extends Fv1Filter, not Fv0Filter, so it reports "fv1". Each slot's view takes
         * its name from its own outer class.
         */
        private static class Fv1FilterStringFilter extends Fv1Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        /**
         * Views are not shared across slots. FV1 and FV0 each hold a distinct static view, so each
         * view answers with its own slot's name.
         */
        private static final StringFilterable smStringFilter = new Fv1FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    /**
     * Second singleton tested by the field-value lookups, reached after "fv0" fails to match.
     */
    public static final Fv1Filter FV1 = new Fv1Filter();

    private static class Fv2Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv2";
        }

        private static class Fv2FilterStringFilter extends Fv2Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv2FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv2Filter FV2 = new Fv2Filter();

    /**
     * Slot "fv3", built like the others. Its view and its four string codes are identical to those
     * of the lower slots.
     */
    private static class Fv3Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv3";
        }

        private static class Fv3FilterStringFilter extends Fv3Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv3FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    /**
     * Slot names are compared whole with String.equals, so "fv3" matches only this field. Text
     * such as "fv3 " with a trailing space falls through to the superclass.
     */
    public static final Fv3Filter FV3 = new Fv3Filter();

    private static class Fv4Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv4";
        }

        private static class Fv4FilterStringFilter extends Fv4Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv4FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv4Filter FV4 = new Fv4Filter();

    private static class Fv5Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv5";
        }

        private static class Fv5FilterStringFilter extends Fv5Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv5FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv5Filter FV5 = new Fv5Filter();

    private static class Fv6Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv6";
        }

        private static class Fv6FilterStringFilter extends Fv6Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv6FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv6Filter FV6 = new Fv6Filter();

    private static class Fv7Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv7";
        }

        private static class Fv7FilterStringFilter extends Fv7Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv7FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv7Filter FV7 = new Fv7Filter();

    private static class Fv8Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv8";
        }

        private static class Fv8FilterStringFilter extends Fv8Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv8FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv8Filter FV8 = new Fv8Filter();

    private static class Fv9Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv9";
        }

        private static class Fv9FilterStringFilter extends Fv9Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv9FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv9Filter FV9 = new Fv9Filter();

    /**
     * Slot "fv10". Because matching is whole-string equality and not prefix matching, "fv1" never
     * selects this filter and "fv10" never selects FV1.
     */
    private static class Fv10Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv10";
        }

        private static class Fv10FilterStringFilter extends Fv10Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        /**
         * The view for "fv10" is a distinct object from FV1's view, despite the shared leading
         * characters in their names.
         */
        private static final StringFilterable smStringFilter = new Fv10FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    /**
     * Eleventh singleton in lookup order. A request for "fv10" passes ten failed comparisons (fv0
     * to fv9) before matching here.
     */
    public static final Fv10Filter FV10 = new Fv10Filter();

    private static class Fv11Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv11";
        }

        private static class Fv11FilterStringFilter extends Fv11Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv11FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv11Filter FV11 = new Fv11Filter();

    private static class Fv12Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv12";
        }

        private static class Fv12FilterStringFilter extends Fv12Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv12FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv12Filter FV12 = new Fv12Filter();

    private static class Fv13Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv13";
        }

        private static class Fv13FilterStringFilter extends Fv13Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv13FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv13Filter FV13 = new Fv13Filter();

    private static class Fv14Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv14";
        }

        private static class Fv14FilterStringFilter extends Fv14Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv14FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv14Filter FV14 = new Fv14Filter();

    private static class Fv15Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv15";
        }

        private static class Fv15FilterStringFilter extends Fv15Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv15FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv15Filter FV15 = new Fv15Filter();

    private static class Fv16Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv16";
        }

        private static class Fv16FilterStringFilter extends Fv16Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv16FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv16Filter FV16 = new Fv16Filter();

    private static class Fv17Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv17";
        }

        private static class Fv17FilterStringFilter extends Fv17Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv17FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv17Filter FV17 = new Fv17Filter();

    private static class Fv18Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv18";
        }

        private static class Fv18FilterStringFilter extends Fv18Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv18FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv18Filter FV18 = new Fv18Filter();

    private static class Fv19Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv19";
        }

        private static class Fv19FilterStringFilter extends Fv19Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv19FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv19Filter FV19 = new Fv19Filter();

    /**
     * Slot "fv20", the same structure again. Its position in the lookups is after fv0 to fv19.
     */
    private static class Fv20Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv20";
        }

        private static class Fv20FilterStringFilter extends Fv20Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv20FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    /**
     * Singleton for "fv20". It is found on the twenty-first comparison of getFieldValueFilterable.
     */
    public static final Fv20Filter FV20 = new Fv20Filter();

    private static class Fv21Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv21";
        }

        private static class Fv21FilterStringFilter extends Fv21Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv21FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv21Filter FV21 = new Fv21Filter();

    private static class Fv22Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv22";
        }

        private static class Fv22FilterStringFilter extends Fv22Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv22FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv22Filter FV22 = new Fv22Filter();

    private static class Fv23Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv23";
        }

        private static class Fv23FilterStringFilter extends Fv23Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv23FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv23Filter FV23 = new Fv23Filter();

    private static class Fv24Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv24";
        }

        private static class Fv24FilterStringFilter extends Fv24Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv24FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv24Filter FV24 = new Fv24Filter();

    private static class Fv25Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv25";
        }

        private static class Fv25FilterStringFilter extends Fv25Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv25FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv25Filter FV25 = new Fv25Filter();

    private static class Fv26Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv26";
        }

        private static class Fv26FilterStringFilter extends Fv26Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv26FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv26Filter FV26 = new Fv26Filter();

    private static class Fv27Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv27";
        }

        private static class Fv27FilterStringFilter extends Fv27Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv27FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv27Filter FV27 = new Fv27Filter();

    private static class Fv28Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv28";
        }

        private static class Fv28FilterStringFilter extends Fv28Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        private static final StringFilterable smStringFilter = new Fv28FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    public static final Fv28Filter FV28 = new Fv28Filter();

    /**
     * Last field-value slot, "fv29". No "fv30" filter exists in this class, so that name is passed
     * on to the superclass.
     */
    private static class Fv29Filter implements FieldValueFilterable {

        public String getFieldName() {
            return "fv29";
        }

        private static class Fv29FilterStringFilter extends Fv29Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }
        }

        /**
         * View for the last slot, again with the standard four string codes.
         */
        private static final StringFilterable smStringFilter = new Fv29FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    /**
     * Tested last in both field-value lookups. A request for "fv29" costs thirty comparisons.
     */
    public static final Fv29Filter FV29 = new Fv29Filter();

    /**
     * Date filter for slot "d0". Unlike the field-value slots, it has no separate view: the filter
     * itself carries its date operation codes.
     */
    private static class DateFilterable0 implements DateFilterable {
        public String getFieldName() {
            // Matched by getDateFilterable and isDateFilterable. The match is exact, so "D0" in
            // upper case does not select this slot.
            return "d0";
        }

        public int[] getDateFilterOperations() {
            // Two date operation codes, the same pair in every date slot d0 to d29. A new array is
            // returned on each call.
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date0
     */
    public static final DateFilterable0 D0 = new DateFilterable0();

    /**
     * Slot "d1", identical in shape to DateFilterable0. Only the name differs.
     */
    private static class DateFilterable1 implements DateFilterable {
        public String getFieldName() {
            return "d1";
        }

        public int[] getDateFilterOperations() {
            // Same two date codes as d0. Changing them here would make d1 accept different
            // operations from its sibling slots.
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date1
     */
    public static final DateFilterable1 D1 = new DateFilterable1();

    /**
     * Slot "d2". The date slots share no state, so each class is independent and can be altered
     * alone.
     */
    private static class DateFilterable2 implements DateFilterable {
        public String getFieldName() {
            return "d2";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date2
     */
    public static final DateFilterable2 D2 = new DateFilterable2();

    private static class DateFilterable3 implements DateFilterable {
        public String getFieldName() {
            return "d3";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date3
     */
    public static final DateFilterable3 D3 = new DateFilterable3();

    private static class DateFilterable4 implements DateFilterable {
        public String getFieldName() {
            return "d4";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date4
     */
    public static final DateFilterable4 D4 = new DateFilterable4();

    private static class DateFilterable5 implements DateFilterable {
        public String getFieldName() {
            return "d5";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date5
     */
    public static final DateFilterable5 D5 = new DateFilterable5();

    private static class DateFilterable6 implements DateFilterable {
        public String getFieldName() {
            return "d6";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date6
     */
    public static final DateFilterable6 D6 = new DateFilterable6();

    private static class DateFilterable7 implements DateFilterable {
        public String getFieldName() {
            return "d7";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date7
     */
    public static final DateFilterable7 D7 = new DateFilterable7();

    private static class DateFilterable8 implements DateFilterable {
        public String getFieldName() {
            return "d8";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date8
     */
    public static final DateFilterable8 D8 = new DateFilterable8();

    private static class DateFilterable9 implements DateFilterable {
        public String getFieldName() {
            return "d9";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date9
     */
    public static final DateFilterable9 D9 = new DateFilterable9();

    /**
     * Slot "d10". Whole-string equality keeps it apart from "d1", which is tested earlier in the
     * lookups.
     */
    private static class DateFilterable10 implements DateFilterable {
        public String getFieldName() {
            // Name checked on the eleventh comparison of getDateFilterable, after d0 to d9.
            return "d10";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date10
     */
    public static final DateFilterable10 D10 = new DateFilterable10();

    private static class DateFilterable11 implements DateFilterable {
        public String getFieldName() {
            return "d11";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date11
     */
    public static final DateFilterable11 D11 = new DateFilterable11();

    private static class DateFilterable12 implements DateFilterable {
        public String getFieldName() {
            return "d12";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date12
     */
    public static final DateFilterable12 D12 = new DateFilterable12();

    private static class DateFilterable13 implements DateFilterable {
        public String getFieldName() {
            return "d13";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date13
     */
    public static final DateFilterable13 D13 = new DateFilterable13();

    private static class DateFilterable14 implements DateFilterable {
        public String getFieldName() {
            return "d14";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date14
     */
    public static final DateFilterable14 D14 = new DateFilterable14();

    private static class DateFilterable15 implements DateFilterable {
        public String getFieldName() {
            return "d15";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date15
     */
    public static final DateFilterable15 D15 = new DateFilterable15();

    private static class DateFilterable16 implements DateFilterable {
        public String getFieldName() {
            return "d16";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date16
     */
    public static final DateFilterable16 D16 = new DateFilterable16();

    private static class DateFilterable17 implements DateFilterable {
        public String getFieldName() {
            return "d17";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date17
     */
    public static final DateFilterable17 D17 = new DateFilterable17();

    private static class DateFilterable18 implements DateFilterable {
        public String getFieldName() {
            return "d18";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date18
     */
    public static final DateFilterable18 D18 = new DateFilterable18();

    private static class DateFilterable19 implements DateFilterable {
        public String getFieldName() {
            return "d19";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date19
     */
    public static final DateFilterable19 D19 = new DateFilterable19();

    /**
     * Slot "d20", following the same pattern with the two standard date codes.
     */
    private static class DateFilterable20 implements DateFilterable {
        public String getFieldName() {
            return "d20";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date20
     */
    public static final DateFilterable20 D20 = new DateFilterable20();

    private static class DateFilterable21 implements DateFilterable {
        public String getFieldName() {
            return "d21";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date21
     */
    public static final DateFilterable21 D21 = new DateFilterable21();

    private static class DateFilterable22 implements DateFilterable {
        public String getFieldName() {
            return "d22";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date22
     */
    public static final DateFilterable22 D22 = new DateFilterable22();

    private static class DateFilterable23 implements DateFilterable {
        public String getFieldName() {
            return "d23";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date23
     */
    public static final DateFilterable23 D23 = new DateFilterable23();

    private static class DateFilterable24 implements DateFilterable {
        public String getFieldName() {
            return "d24";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date24
     */
    public static final DateFilterable24 D24 = new DateFilterable24();

    private static class DateFilterable25 implements DateFilterable {
        public String getFieldName() {
            return "d25";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date25
     */
    public static final DateFilterable25 D25 = new DateFilterable25();

    private static class DateFilterable26 implements DateFilterable {
        public String getFieldName() {
            return "d26";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date26
     */
    public static final DateFilterable26 D26 = new DateFilterable26();

    private static class DateFilterable27 implements DateFilterable {
        public String getFieldName() {
            return "d27";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date27
     */
    public static final DateFilterable27 D27 = new DateFilterable27();

    private static class DateFilterable28 implements DateFilterable {
        public String getFieldName() {
            return "d28";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date28
     */
    public static final DateFilterable28 D28 = new DateFilterable28();

    /**
     * Last date slot, "d29". A request for "d30" finds no match among the thirty slots and goes to
     * the superclass.
     */
    private static class DateFilterable29 implements DateFilterable {
        public String getFieldName() {
            // Tested last in both date lookups, so resolving "d29" costs thirty string
            // comparisons.
            return "d29";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203};
        }
    }
    /**
     * Filter for user defined date29
     */
    public static final DateFilterable29 D29 = new DateFilterable29();

    /**
     * Multiselect filter for the field "multiselect". Like the field-value slots, it exposes
     * comparisons through a nested string view instead of listing operations itself.
     */
    private static class MultiselectFilter implements MultiselectFilterable {

        public String getFieldName() {
            // Matched by getMultiselectFilterable and isMultiselectFilterable, where it is tested
            // before "user".
            return "multiselect";
        }

        /**
         * View that extends MultiselectFilter, so it reports "multiselect" as its name. Its
         * inherited getStringFilterable returns smStringFilter, which is this same view object.
         */
        private static class MultiselectFilterStringFilter extends MultiselectFilter implements
            StringFilterable {

            public int[] getStringFilterOperations() {
                // A single string operation code, 6, which is one of the four codes allowed by
                // plain string filters. Only this one comparison is offered on the multiselect
                // field.
                return new int[]{6};
            }

        }

        /**
         * Created once with MultiselectFilter's static fields and shared by every caller of
         * MULTISELECT.
         */
        private static final StringFilterable smStringFilter = new MultiselectFilterStringFilter();

        /**
         * Returns the one shared view. Callers must not expect a fresh object per call.
         */
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }

    }
    /**
     * Filter for user defined multiselects
     */
    public static final MultiselectFilter MULTISELECT = new MultiselectFilter();

    /**
     * Multiselect filter for the field "user", built exactly like MultiselectFilter: a name plus a
     * nested string view limited to code 6.
     */
    private static class UserFilter implements MultiselectFilterable {

        public String getFieldName() {
            // Second and last name tested by the multiselect lookups. Any other name goes to the
            // superclass.
            return "user";
        }

        /**
         * Extends UserFilter, so the view answers "user" and inherits getStringFilterable, which
         * returns the view itself.
         */
        private static class UserFilterStringFilter extends UserFilter implements StringFilterable {

            public int[] getStringFilterOperations() {
                // Same single code as the multiselect view. The two multiselect fields allow
                // identical string operations.
                return new int[]{6};
            }
        }

        /**
         * Held statically by UserFilter. Its separate instance means the user view never reports
         * "multiselect".
         */
        private static final StringFilterable smStringFilter = new UserFilterStringFilter();

        /**
         * Always hands back the one stored view for the user field.
         */
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    /**
     * Filter for users
     */
    public static final UserFilter USER = new UserFilter();

    /**
     * Plain string filter for "reportedInReleaseTitle". Unlike the slot filters, this object is
     * itself the StringFilterable, so the string lookup returns it directly with no nested view.
     */
    private static class ReportedInReleaseTitleFilter implements StringFilterable {
        public String getFieldName() {
            // Tested first by getStringFilterable and isStringFilterable, ahead of the other five
            // named fields and the text slots.
            return "reportedInReleaseTitle";
        }

        public int[] getStringFilterOperations() {
            // The standard four string codes, matching the text slots and the field-value views.
            return new int[] {2, 3, 1, 6};
        }
    }
    /**
     * Singleton handed back for "reportedInReleaseTitle". It has no instance fields, so sharing it
     * across lists carries no state between them.
     */
    public static final ReportedInReleaseTitleFilter REPORTED_IN_RELEASE_TITLE = new ReportedInReleaseTitleFilter();

    /**
     * String filter for "reportedInReleaseId", with the same four codes. It is second in the
     * string lookup order.
     */
    private static class ReportedInReleaseIdFilter implements StringFilterable {
        public String getFieldName() {
            return "reportedInReleaseId";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }
    public static final ReportedInReleaseIdFilter REPORTED_IN_RELEASE_ID = new ReportedInReleaseIdFilter();

    /**
     * String filter for "resolvedInReleaseTitle", third in the string lookup order.
     */
    private static class ResolvedInReleaseTitleFilter implements StringFilterable {
        public String getFieldName() {
            return "resolvedInReleaseTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }
    public static final ResolvedInReleaseTitleFilter RESOLVED_IN_RELEASE_TITLE = new ResolvedInReleaseTitleFilter();

    /**
     * String filter for "resolvedInReleaseId", fourth in the string lookup order. The release
     * filters hold a title and an id as two separate names.
     */
    private static class ResolvedInReleaseIdFilter implements StringFilterable {
        public String getFieldName() {
            return "resolvedInReleaseId";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }
    public static final ResolvedInReleaseIdFilter RESOLVED_IN_RELEASE_ID = new ResolvedInReleaseIdFilter();

    /**
     * String filter for "dependencyParent", fifth in the string lookups, with the four standard
     * codes.
     */
    private static class DependencyParentFilter implements StringFilterable {
        public String getFieldName() {
            return "dependencyParent";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    /**
     * Singleton returned when the requested name is exactly "dependencyParent".
     */
    public static final DependencyParentFilter DEPENDENCY_PARENT = new DependencyParentFilter();

    /**
     * String filter for "dependencyChildren". It is the last of the six named fields tested before
     * the text slots.
     */
    private static class DependencyChildrenFilter implements StringFilterable {
        public String getFieldName() {
            return "dependencyChildren";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    /**
     * Sixth comparison in the string lookups. Names after this are the thirty text slots and then
     * "teamId".
     */
    public static final DependencyChildrenFilter DEPENDENCY_CHILDREN = new DependencyChildrenFilter();

    /**
     * String filter for slot "text0". Slots text0 to text29 all share this shape and the four
     * standard codes, and are tested in numeric order after the named fields.
     */
    private static class Text0Filter implements StringFilterable {

        public String getFieldName() {
            // Matched on the seventh comparison of getStringFilterable, after the six named
            // fields.
            return "text0";
        }

        public int[] getStringFilterOperations() {
            // Same four codes as the named string fields. A text slot and a release filter
            // therefore accept the same operations.
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text0
     */
    public static final Text0Filter TEXT0 = new Text0Filter();

    /**
     * Slot "text1". Each text class is independent, with no shared base class or state.
     */
    private static class Text1Filter implements StringFilterable {

        public String getFieldName() {
            return "text1";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text1
     */
    public static final Text1Filter TEXT1 = new Text1Filter();

    private static class Text2Filter implements StringFilterable {

        public String getFieldName() {
            return "text2";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text2
     */
    public static final Text2Filter TEXT2 = new Text2Filter();

    private static class Text3Filter implements StringFilterable {

        public String getFieldName() {
            return "text3";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text3
     */
    public static final Text3Filter TEXT3 = new Text3Filter();

    private static class Text4Filter implements StringFilterable {

        public String getFieldName() {
            return "text4";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text4
     */
    public static final Text4Filter TEXT4 = new Text4Filter();

    private static class Text5Filter implements StringFilterable {

        public String getFieldName() {
            return "text5";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text5
     */
    public static final Text5Filter TEXT5 = new Text5Filter();

    private static class Text6Filter implements StringFilterable {

        public String getFieldName() {
            return "text6";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text6
     */
    public static final Text6Filter TEXT6 = new Text6Filter();

    private static class Text7Filter implements StringFilterable {

        public String getFieldName() {
            return "text7";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text7
     */
    public static final Text7Filter TEXT7 = new Text7Filter();

    private static class Text8Filter implements StringFilterable {

        public String getFieldName() {
            return "text8";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text8
     */
    public static final Text8Filter TEXT8 = new Text8Filter();

    private static class Text9Filter implements StringFilterable {

        public String getFieldName() {
            return "text9";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text9
     */
    public static final Text9Filter TEXT9 = new Text9Filter();

    /**
     * Slot "text10". Exact matching keeps it separate from "text1"; no prefix of one name selects
     * the other.
     */
    private static class Text10Filter implements StringFilterable {

        public String getFieldName() {
            // Reached on the seventeenth string comparison: six named fields plus text0 to text9
            // fail first.
            return "text10";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text10
     */
    public static final Text10Filter TEXT10 = new Text10Filter();

    private static class Text11Filter implements StringFilterable {

        public String getFieldName() {
            return "text11";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text11
     */
    public static final Text11Filter TEXT11 = new Text11Filter();

    private static class Text12Filter implements StringFilterable {

        public String getFieldName() {
            return "text12";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text12
     */
    public static final Text12Filter TEXT12 = new Text12Filter();

    private static class Text13Filter implements StringFilterable {

        public String getFieldName() {
            return "text13";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text13
     */
    public static final Text13Filter TEXT13 = new Text13Filter();

    private static class Text14Filter implements StringFilterable {

        public String getFieldName() {
            return "text14";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text14
     */
    public static final Text14Filter TEXT14 = new Text14Filter();

    private static class Text15Filter implements StringFilterable {

        public String getFieldName() {
            return "text15";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text15
     */
    public static final Text15Filter TEXT15 = new Text15Filter();

    private static class Text16Filter implements StringFilterable {

        public String getFieldName() {
            return "text16";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text16
     */
    public static final Text16Filter TEXT16 = new Text16Filter();

    private static class Text17Filter implements StringFilterable {

        public String getFieldName() {
            return "text17";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text17
     */
    public static final Text17Filter TEXT17 = new Text17Filter();

    private static class Text18Filter implements StringFilterable {

        public String getFieldName() {
            return "text18";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text18
     */
    public static final Text18Filter TEXT18 = new Text18Filter();

    private static class Text19Filter implements StringFilterable {

        public String getFieldName() {
            return "text19";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text19
     */
    public static final Text19Filter TEXT19 = new Text19Filter();

    /**
     * Slot "text20", built the same way with the standard codes.
     */
    private static class Text20Filter implements StringFilterable {

        public String getFieldName() {
            return "text20";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text20
     */
    public static final Text20Filter TEXT20 = new Text20Filter();

    private static class Text21Filter implements StringFilterable {

        public String getFieldName() {
            return "text21";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text21
     */
    public static final Text21Filter TEXT21 = new Text21Filter();

    private static class Text22Filter implements StringFilterable {

        public String getFieldName() {
            return "text22";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text22
     */
    public static final Text22Filter TEXT22 = new Text22Filter();

    private static class Text23Filter implements StringFilterable {

        public String getFieldName() {
            return "text23";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text23
     */
    public static final Text23Filter TEXT23 = new Text23Filter();

    private static class Text24Filter implements StringFilterable {

        public String getFieldName() {
            return "text24";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text24
     */
    public static final Text24Filter TEXT24 = new Text24Filter();

    private static class Text25Filter implements StringFilterable {

        public String getFieldName() {
            return "text25";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text25
     */
    public static final Text25Filter TEXT25 = new Text25Filter();

    private static class Text26Filter implements StringFilterable {

        public String getFieldName() {
            return "text26";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text26
     */
    public static final Text26Filter TEXT26 = new Text26Filter();

    private static class Text27Filter implements StringFilterable {

        public String getFieldName() {
            return "text27";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text27
     */
    public static final Text27Filter TEXT27 = new Text27Filter();

    private static class Text28Filter implements StringFilterable {

        public String getFieldName() {
            return "text28";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text28
     */
    public static final Text28Filter TEXT28 = new Text28Filter();

    /**
     * Last text slot, "text29". A request for "text30" passes every check here and is decided by
     * the superclass.
     */
    private static class Text29Filter implements StringFilterable {

        public String getFieldName() {
            // Thirty-sixth comparison in the string lookups. Only "teamId" is tested after it.
            return "text29";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }
    /**
     * Filter for user defined text29
     */
    public static final Text29Filter TEXT29 = new Text29Filter();

    /**
     * String filter for "teamId", with the four standard codes. It is tested last in both string
     * lookups.
     */
    private static class TeamIdFilter implements StringFilterable {

        public String getFieldName() {
            // Resolving this name costs thirty-seven comparisons (six named fields, thirty text
            // slots, then this one). Moving it earlier changes nothing but that cost, since the
            // names tested are all distinct.
            return "teamId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Final string singleton. Names that do not match it reach super.getStringFilterable.
     */
    public static final TeamIdFilter TEAM_ID = new TeamIdFilter();

    /**
     * Returns POINTS for "points" and otherwise returns whatever the superclass gives. This method
     * throws nothing itself; any NoSuchFilterException comes from the superclass call.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // The receiver is the constant's name, so a null filterName makes equals return false
        // instead of throwing. Null is then passed on to the superclass.
        if (POINTS.getFieldName().equals(filterName)) {
            return POINTS;
        }
        // Delegation keeps every numeric filter of ArtifactListFilter reachable. If a superclass
        // filter were also named "points", it would be hidden by the check above.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Companion to getNumericFilterable that tests the same name. It answers true for "points" and
     * asks the superclass for anything else.
     */
    public boolean isNumericFilterable(String filterName) {
        // Must stay in step with the check in getNumericFilterable, or a name reported filterable
        // here could fail to resolve there.
        if (POINTS.getFieldName().equals(filterName)) {
            return true;
        }
        // For a name such as "Points" with a capital letter, the exact comparison fails and the
        // answer is the superclass's.
        return super.isNumericFilterable(filterName);
    }

    /**
     * Compares filterName against d0 to d29 in order and returns the first match. For example,
     * "d7" fails against d0 to d6 and returns D7 on the eighth comparison, while "d30" fails all
     * thirty and is passed to the superclass.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        // Equals is called on the constant's name, never on filterName, so a null argument is
        // harmless here and falls through to the superclass.
        if (D0.getFieldName().equals(filterName)) {
            return D0;
        }
        if (D1.getFieldName().equals(filterName)) {
            return D1;
        }
        if (D2.getFieldName().equals(filterName)) {
            return D2;
        }
        if (D3.getFieldName().equals(filterName)) {
            return D3;
        }
        if (D4.getFieldName().equals(filterName)) {
            return D4;
        }
        if (D5.getFieldName().equals(filterName)) {
            return D5;
        }
        if (D6.getFieldName().equals(filterName)) {
            return D6;
        }
        if (D7.getFieldName().equals(filterName)) {
            return D7;
        }
        if (D8.getFieldName().equals(filterName)) {
            return D8;
        }
        if (D9.getFieldName().equals(filterName)) {
            return D9;
        }
        // The "d10" check follows "d1". Exact equality means that order cannot cause a wrong
        // match.
        if (D10.getFieldName().equals(filterName)) {
            return D10;
        }
        if (D11.getFieldName().equals(filterName)) {
            return D11;
        }
        if (D12.getFieldName().equals(filterName)) {
            return D12;
        }
        if (D13.getFieldName().equals(filterName)) {
            return D13;
        }
        if (D14.getFieldName().equals(filterName)) {
            return D14;
        }
        if (D15.getFieldName().equals(filterName)) {
            return D15;
        }
        if (D16.getFieldName().equals(filterName)) {
            return D16;
        }
        if (D17.getFieldName().equals(filterName)) {
            return D17;
        }
        if (D18.getFieldName().equals(filterName)) {
            return D18;
        }
        if (D19.getFieldName().equals(filterName)) {
            return D19;
        }
        if (D20.getFieldName().equals(filterName)) {
            return D20;
        }
        if (D21.getFieldName().equals(filterName)) {
            return D21;
        }
        if (D22.getFieldName().equals(filterName)) {
            return D22;
        }
        if (D23.getFieldName().equals(filterName)) {
            return D23;
        }
        if (D24.getFieldName().equals(filterName)) {
            return D24;
        }
        if (D25.getFieldName().equals(filterName)) {
            return D25;
        }
        if (D26.getFieldName().equals(filterName)) {
            return D26;
        }
        if (D27.getFieldName().equals(filterName)) {
            return D27;
        }
        if (D28.getFieldName().equals(filterName)) {
            return D28;
        }
        // Last local check. Adding a date slot means adding a line here and in isDateFilterable.
        if (D29.getFieldName().equals(filterName)) {
            return D29;
        }
        // Names that are not local date slots are answered by ArtifactListFilter, including any
        // NoSuchFilterException it raises.
        return super.getDateFilterable(filterName);
    }

    /**
     * Gives true for exactly the thirty names getDateFilterable resolves locally, testing them in
     * the same order, and otherwise defers to the superclass.
     */
    public boolean isDateFilterable(String filterName) {
        // A null name fails every local comparison without error and reaches the superclass check.
        if (D0.getFieldName().equals(filterName)) {
            return true;
        }
        if (D1.getFieldName().equals(filterName)) {
            return true;
        }
        if (D2.getFieldName().equals(filterName)) {
            return true;
        }
        if (D3.getFieldName().equals(filterName)) {
            return true;
        }
        if (D4.getFieldName().equals(filterName)) {
            return true;
        }
        if (D5.getFieldName().equals(filterName)) {
            return true;
        }
        if (D6.getFieldName().equals(filterName)) {
            return true;
        }
        if (D7.getFieldName().equals(filterName)) {
            return true;
        }
        if (D8.getFieldName().equals(filterName)) {
            return true;
        }
        if (D9.getFieldName().equals(filterName)) {
            return true;
        }
        if (D10.getFieldName().equals(filterName)) {
            return true;
        }
        if (D11.getFieldName().equals(filterName)) {
            return true;
        }
        if (D12.getFieldName().equals(filterName)) {
            return true;
        }
        if (D13.getFieldName().equals(filterName)) {
            return true;
        }
        if (D14.getFieldName().equals(filterName)) {
            return true;
        }
        if (D15.getFieldName().equals(filterName)) {
            return true;
        }
        if (D16.getFieldName().equals(filterName)) {
            return true;
        }
        if (D17.getFieldName().equals(filterName)) {
            return true;
        }
        if (D18.getFieldName().equals(filterName)) {
            return true;
        }
        if (D19.getFieldName().equals(filterName)) {
            return true;
        }
        if (D20.getFieldName().equals(filterName)) {
            return true;
        }
        if (D21.getFieldName().equals(filterName)) {
            return true;
        }
        if (D22.getFieldName().equals(filterName)) {
            return true;
        }
        if (D23.getFieldName().equals(filterName)) {
            return true;
        }
        if (D24.getFieldName().equals(filterName)) {
            return true;
        }
        if (D25.getFieldName().equals(filterName)) {
            return true;
        }
        if (D26.getFieldName().equals(filterName)) {
            return true;
        }
        if (D27.getFieldName().equals(filterName)) {
            return true;
        }
        if (D28.getFieldName().equals(filterName)) {
            return true;
        }
        if (D29.getFieldName().equals(filterName)) {
            return true;
        }
        // The superclass decides for every name outside d0 to d29, so inherited date filters still
        // report true.
        return super.isDateFilterable(filterName);
    }

    /**
     * Resolves "multiselect" to MULTISELECT and "user" to USER, testing in that order. Other names
     * go to the superclass. Both returned objects expose their comparisons through their nested
     * string views.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        // First check. A request for "multiselect" never reaches the "user" test.
        if (MULTISELECT.getFieldName().equals(filterName)) {
            return MULTISELECT;
        }
        // Reached only when the name is not "multiselect".
        if (USER.getFieldName().equals(filterName)) {
            return USER;
        }
        // Inherited multiselect filters are resolved by ArtifactListFilter, which may instead
        // throw NoSuchFilterException.
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * True for "multiselect" or "user", otherwise the superclass's answer. This matches
     * getMultiselectFilterable name for name.
     */
    public boolean isMultiselectFilterable(String filterName) {
        if (MULTISELECT.getFieldName().equals(filterName)) {
            return true;
        }
        if (USER.getFieldName().equals(filterName)) {
            return true;
        }
        // Keeps inherited multiselect names reporting true even though they are not listed here.
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * This override only delegates. Search filter names are resolved entirely by the superclass,
     * and this class adds none to that lookup.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    /**
     * Pure delegation, so the answer for any name is whatever ArtifactListFilter reports.
     */
    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    /**
     * Checks six named fields, then text0 to text29, then "teamId", returning the first match. For
     * example, "text2" matches on the ninth comparison. Field-value slots such as "fv0" are not
     * listed and fall to the superclass; their string views come from
     * getFieldValueFilterable(...).getStringFilterable().
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        // The constant's name is the receiver, so a null filterName yields false here and
        // throughout the chain.
        if (REPORTED_IN_RELEASE_TITLE.getFieldName().equals(filterName)) {
            return REPORTED_IN_RELEASE_TITLE;
        }
        if (REPORTED_IN_RELEASE_ID.getFieldName().equals(filterName)) {
            return REPORTED_IN_RELEASE_ID;
        }
        if (RESOLVED_IN_RELEASE_TITLE.getFieldName().equals(filterName)) {
            return RESOLVED_IN_RELEASE_TITLE;
        }
        if (RESOLVED_IN_RELEASE_ID.getFieldName().equals(filterName)) {
            return RESOLVED_IN_RELEASE_ID;
        }
        if (DEPENDENCY_PARENT.getFieldName().equals(filterName)) {
            return DEPENDENCY_PARENT;
        }
        if (DEPENDENCY_CHILDREN.getFieldName().equals(filterName)) {
            return DEPENDENCY_CHILDREN;
        }
        // First text slot, reached after the six named fields have failed.
        if (TEXT0.getFieldName().equals(filterName)) {
            return TEXT0;
        }
        if (TEXT1.getFieldName().equals(filterName)) {
            return TEXT1;
        }
        if (TEXT2.getFieldName().equals(filterName)) {
            return TEXT2;
        }
        if (TEXT3.getFieldName().equals(filterName)) {
            return TEXT3;
        }
        if (TEXT4.getFieldName().equals(filterName)) {
            return TEXT4;
        }
        if (TEXT5.getFieldName().equals(filterName)) {
            return TEXT5;
        }
        if (TEXT6.getFieldName().equals(filterName)) {
            return TEXT6;
        }
        if (TEXT7.getFieldName().equals(filterName)) {
            return TEXT7;
        }
        if (TEXT8.getFieldName().equals(filterName)) {
            return TEXT8;
        }
        if (TEXT9.getFieldName().equals(filterName)) {
            return TEXT9;
        }
        if (TEXT10.getFieldName().equals(filterName)) {
            return TEXT10;
        }
        if (TEXT11.getFieldName().equals(filterName)) {
            return TEXT11;
        }
        if (TEXT12.getFieldName().equals(filterName)) {
            return TEXT12;
        }
        if (TEXT13.getFieldName().equals(filterName)) {
            return TEXT13;
        }
        if (TEXT14.getFieldName().equals(filterName)) {
            return TEXT14;
        }
        if (TEXT15.getFieldName().equals(filterName)) {
            return TEXT15;
        }
        if (TEXT16.getFieldName().equals(filterName)) {
            return TEXT16;
        }
        if (TEXT17.getFieldName().equals(filterName)) {
            return TEXT17;
        }
        if (TEXT18.getFieldName().equals(filterName)) {
            return TEXT18;
        }
        if (TEXT19.getFieldName().equals(filterName)) {
            return TEXT19;
        }
        if (TEXT20.getFieldName().equals(filterName)) {
            return TEXT20;
        }
        if (TEXT21.getFieldName().equals(filterName)) {
            return TEXT21;
        }
        if (TEXT22.getFieldName().equals(filterName)) {
            return TEXT22;
        }
        if (TEXT23.getFieldName().equals(filterName)) {
            return TEXT23;
        }
        if (TEXT24.getFieldName().equals(filterName)) {
            return TEXT24;
        }
        if (TEXT25.getFieldName().equals(filterName)) {
            return TEXT25;
        }
        if (TEXT26.getFieldName().equals(filterName)) {
            return TEXT26;
        }
        if (TEXT27.getFieldName().equals(filterName)) {
            return TEXT27;
        }
        if (TEXT28.getFieldName().equals(filterName)) {
            return TEXT28;
        }
        if (TEXT29.getFieldName().equals(filterName)) {
            return TEXT29;
        }
        // Last local candidate. Thirty-seven comparisons have run by the time a name reaches here.
        if (TEAM_ID.getFieldName().equals(filterName)) {
            return TEAM_ID;
        }
        // Inherited string filters, or NoSuchFilterException, come from ArtifactListFilter.
        return super.getStringFilterable(filterName);
    }

    /**
     * Reports true for the same thirty-seven names that getStringFilterable returns locally, in
     * the same order, and otherwise asks the superclass.
     */
    public boolean isStringFilterable(String filterName) {
        if (REPORTED_IN_RELEASE_TITLE.getFieldName().equals(filterName)) {
            return true;
        }
        if (REPORTED_IN_RELEASE_ID.getFieldName().equals(filterName)) {
            return true;
        }
        if (RESOLVED_IN_RELEASE_TITLE.getFieldName().equals(filterName)) {
            return true;
        }
        if (RESOLVED_IN_RELEASE_ID.getFieldName().equals(filterName)) {
            return true;
        }
        if (DEPENDENCY_PARENT.getFieldName().equals(filterName)) {
            return true;
        }
        if (DEPENDENCY_CHILDREN.getFieldName().equals(filterName)) {
            return true;
        }
        // Text slots are checked after the named fields here too, keeping this method in step with
        // getStringFilterable.
        if (TEXT0.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT1.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT2.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT3.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT4.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT5.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT6.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT7.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT8.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT9.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT10.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT11.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT12.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT13.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT14.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT15.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT16.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT17.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT18.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT19.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT20.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT21.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT22.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT23.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT24.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT25.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT26.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT27.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT28.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT29.getFieldName().equals(filterName)) {
            return true;
        }
        // Final local check before delegation. Any string filter added above needs a matching line
        // in both methods.
        if (TEAM_ID.getFieldName().equals(filterName)) {
            return true;
        }
        // Names such as "fv5" or "d5" get no local answer here and are decided by the superclass.
        return super.isStringFilterable(filterName);
    }

    /**
     * Returns the matching slot among fv0 to fv29, tested in numeric order, and otherwise the
     * superclass's result. For example, "fv12" fails twelve comparisons (fv0 to fv11) and returns
     * FV12 on the thirteenth.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        // Comparing against the constant's name keeps a null argument from throwing and sends it
        // to the superclass.
        if (FV0.getFieldName().equals(filterName)) {
            return FV0;
        }
        if (FV1.getFieldName().equals(filterName)) {
            return FV1;
        }
        if (FV2.getFieldName().equals(filterName)) {
            return FV2;
        }
        if (FV3.getFieldName().equals(filterName)) {
            return FV3;
        }
        if (FV4.getFieldName().equals(filterName)) {
            return FV4;
        }
        if (FV5.getFieldName().equals(filterName)) {
            return FV5;
        }
        if (FV6.getFieldName().equals(filterName)) {
            return FV6;
        }
        if (FV7.getFieldName().equals(filterName)) {
            return FV7;
        }
        if (FV8.getFieldName().equals(filterName)) {
            return FV8;
        }
        if (FV9.getFieldName().equals(filterName)) {
            return FV9;
        }
        // The "fv10" test comes after "fv1". Equality matching makes the order irrelevant to which
        // slot is chosen.
        if (FV10.getFieldName().equals(filterName)) {
            return FV10;
        }
        if (FV11.getFieldName().equals(filterName)) {
            return FV11;
        }
        if (FV12.getFieldName().equals(filterName)) {
            return FV12;
        }
        if (FV13.getFieldName().equals(filterName)) {
            return FV13;
        }
        if (FV14.getFieldName().equals(filterName)) {
            return FV14;
        }
        if (FV15.getFieldName().equals(filterName)) {
            return FV15;
        }
        if (FV16.getFieldName().equals(filterName)) {
            return FV16;
        }
        if (FV17.getFieldName().equals(filterName)) {
            return FV17;
        }
        if (FV18.getFieldName().equals(filterName)) {
            return FV18;
        }
        if (FV19.getFieldName().equals(filterName)) {
            return FV19;
        }
        if (FV20.getFieldName().equals(filterName)) {
            return FV20;
        }
        if (FV21.getFieldName().equals(filterName)) {
            return FV21;
        }
        if (FV22.getFieldName().equals(filterName)) {
            return FV22;
        }
        if (FV23.getFieldName().equals(filterName)) {
            return FV23;
        }
        if (FV24.getFieldName().equals(filterName)) {
            return FV24;
        }
        if (FV25.getFieldName().equals(filterName)) {
            return FV25;
        }
        if (FV26.getFieldName().equals(filterName)) {
            return FV26;
        }
        if (FV27.getFieldName().equals(filterName)) {
            return FV27;
        }
        if (FV28.getFieldName().equals(filterName)) {
            return FV28;
        }
        // Last field-value slot checked. Resolving "fv29" costs thirty comparisons.
        if (FV29.getFieldName().equals(filterName)) {
            return FV29;
        }
        // Anything else, including null and "fv30", is resolved or rejected by ArtifactListFilter.
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * True for exactly the names fv0 to fv29 that getFieldValueFilterable returns locally, tested
     * in the same order, and otherwise the superclass's answer.
     */
    public boolean isFieldValueFilterable(String filterName) {
        if (FV0.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV1.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV2.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV3.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV4.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV5.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV6.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV7.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV8.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV9.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV10.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV11.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV12.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV13.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV14.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV15.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV16.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV17.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV18.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV19.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV20.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV21.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV22.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV23.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV24.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV25.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV26.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV27.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV28.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV29.getFieldName().equals(filterName)) {
            return true;
        }
        // Inherited field-value filters still report true through this call.
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Search filterable that supplies no field name, the key name "id", and the object type from
     * ArtifactType.getType(). It has no instance fields.
     */
    private static class ArtifactFilter implements SearchFilterable {

        public String getFieldName() {
            // Returns null. Code that calls equals on this value would throw, so matching against
            // it needs the argument on the other side.
            return null;

        }

        public String getPrimaryKeyName() {
            // Key name "id". The same key name is used by the comment and attachment filterables
            // below.
            return "id";

        }

        public ObjectType getObjectType() {
            // Fetched from ArtifactType on every call instead of being cached here.
            return ArtifactType.getType();

        }

    }

    /**
     * Shared singleton for artifact searches. Code outside this class can use it only through
     * SearchFilterable.
     */
    public static final ArtifactFilter ARTIFACT = new ArtifactFilter();

    /**
     * Same shape as ArtifactFilter, but for comments: null field name, key "id", and the type from
     * CommentType.getType().
     */
    private static class CommentFilter implements SearchFilterable {

        public String getFieldName() {
            return null;

        }

        public String getPrimaryKeyName() {
            return "id";

        }

        public ObjectType getObjectType() {
            // Object type taken from CommentType on each call. This is the only member that
            // differs from ArtifactFilter apart from the class itself.
            return CommentType.getType();

        }

    }

    /**
     * Singleton for comment searches. It has no instance fields, so it can be shared without
     * setup.
     */
    public static final CommentFilter COMMENT = new CommentFilter();

    /**
     * Search filterable for attachments, with a null field name, key "id", and the type from
     * AttachmentType.getType().
     */
    private static class AttachmentFilter implements SearchFilterable {

        public String getFieldName() {
            return null;

        }

        public String getPrimaryKeyName() {
            return "id";

        }

        public ObjectType getObjectType() {
            // The only difference from the artifact and comment filterables is the object type
            // returned here.
            return AttachmentType.getType();

        }

    }

    /**
     * Singleton for attachment searches, the third of the three search filterables.
     */
    public static final AttachmentFilter ATTACHMENT = new AttachmentFilter();

    /**
     * Adds no object-type filters. Every name is resolved, or rejected with NoSuchFilterException,
     * by the superclass.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Pure delegation. The answer matches the superclass's for every name.
     */
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * No boolean filters are declared in this class, so resolution is left entirely to
     * ArtifactListFilter.
     */
    public BooleanFilterable getBooleanFilterable(String filterName)
        throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Delegates, so this is true only for names the superclass accepts.
     */
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

}
