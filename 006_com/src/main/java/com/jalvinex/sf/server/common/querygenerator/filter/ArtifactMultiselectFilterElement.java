/*
 * Builds the where condition for an artifact multiselect filter, and accepts only the IN method.
 * prepareFilter adds the multiselect table's artifact id and value id columns to the query under
 * one freshly generated table alias. It then picks one of three conditions: a never-true clause
 * when nothing is selected, a not-exists clause when any selected entry starts with "-noneID-", or
 * an artifact-id join ANDed with an IN over the selected values. The chosen condition is passed to
 * the base class through setWhereElement.
 */
package com.jalvinex.sf.server.common.querygenerator.filter;

import com.galroto.ctf.common.util.GuidGenerator;
import com.jalvinex.sf.common.filter.ArtifactMultiselectFilter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.clause.AndCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.InClause;
import com.jalvinex.sf.server.common.querygenerator.clause.NotExistsMultiselectClause;
import com.jalvinex.sf.server.common.querygenerator.clause.OneEqualsZeroClause;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.tracker.ArtifactMultiselectFields;

public class ArtifactMultiselectFilterElement extends FilterElement {
    //
    // Instance Members
    //

    private ArtifactMultiselectFilter mFilter;


    //
    // Constructor
    //

    public ArtifactMultiselectFilterElement(ArtifactMultiselectFilter filter) {
        mFilter = filter;
    }


    //
    // FilterElement Functions
    //

    @Override
    public void prepareFilter(Query query) {
        ArtifactMultiselectFields multiselectFields = new ArtifactMultiselectFields();

        // Both members share this alias so they read the same row of the multiselect table; each
        // column also gets its own fresh GUID alias.
        String tableAlias = GuidGenerator.newGuid();
        FieldElement multiSelectArtifactId = query.addMember(multiselectFields.artifactId(), GuidGenerator.newGuid(), tableAlias);
        FieldElement multiSelectFieldValueId = query.addMember(multiselectFields.valueId(), GuidGenerator.newGuid(), tableAlias);

        WhereElement fieldValueWhereElement;

        int method = mFilter.getMethod();
        switch (method) {
            case StringFilter.IN:
                // A null or empty match array becomes OneEqualsZeroClause, so the filter matches
                // no rows instead of building an empty IN list.
                if (mFilter.getMatch() == null || ((String[]) mFilter.getMatch()).length == 0) {
                    // Nothing selected
                    fieldValueWhereElement = new OneEqualsZeroClause();
                } else if (containsNone((String[]) mFilter.getMatch())) {
                    // If the selection contains none, then we are looking for values that do not exist in the multiselect list
                    String fieldId = getFieldId((String[]) mFilter.getMatch());
                    // This branch takes precedence over the IN branch: only the field id from the
                    // first "-noneID-" entry is used, and the other selected values are ignored.
                    fieldValueWhereElement = new NotExistsMultiselectClause("artifact.id", fieldId);
                } else {
                    // multiSelectValue in <mFilter.getMatch()>
                    AndCombiner andCombiner = new AndCombiner();
                    // Ties the multiselect row to the artifact being queried; without this join
                    // the IN below would match values that belong to any artifact.
                    WhereElement idWhereElement = new EqualityClause(query.getFieldElement("id"), EqualityClause.EQUAL, multiSelectArtifactId);
                    andCombiner.add(idWhereElement);
                    andCombiner.add(new InClause(multiSelectFieldValueId, (String[]) mFilter.getMatch()));
                    fieldValueWhereElement = andCombiner;
                }

                break;
            default:
                // Any method other than IN ends up here, so no where element is set.
                throw new QueryException("An unknown filter method was used: {0}", new Object[]{"MultiselectFilter"});
        }
        setWhereElement(fieldValueWhereElement);
    }

    /**
     * indexOf(...) == 0 means the entry begins with the prefix, so the match must sit at the very
     * start. A null entry in the array throws NullPointerException here.
     */
    private boolean containsNone(String[] match) {
        for (int i = 0; i < match.length; i++) {
            if (match[i].indexOf("-noneID-") == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strips the prefix from the first entry that has it; for example "-noneID-abc" gives "abc".
     * If no entry has the prefix it returns an empty string, but prepareFilter calls it only after
     * containsNone has returned true.
     */
    private String getFieldId(String[] match) {
        for (int i = 0; i < match.length; i++) {
            if (match[i].indexOf("-noneID-") == 0) {
                return match[i].substring("-noneID-".length());
            }
        }
        return "";
    }

    private String[] getMatchesWithoutNone(String[] match) {
        String[] result = new String[match.length];
        int resultIndex = 0;
        for (int i = 0; i < match.length; i++) {
            if (!"---".equals(match[i])) {
                result[resultIndex] = match[i];
                resultIndex++;
            }
        }
        return result;
    }
}
