/*
 * Builds an IN condition over a multiselect field that is identified by a user field id, and
 * accepts only the IN method. It adds three columns of one aliased multiselect table to the query.
 * It then ANDs a join on the artifact id, a match on the filter's field key GUID, and either a
 * never-true clause or an IN over the selected values. Any other method throws QueryException
 * before a where element is set.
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
import com.jalvinex.sf.server.common.querygenerator.clause.OneEqualsZeroClause;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.tracker.ArtifactMultiselectFields;

public class ArtifactMultiselectUserFilterElement extends FilterElement
{
    //
    // Instance Members
    //

    private ArtifactMultiselectFilter mFilter;


    //
    // Constructor
    //

    public ArtifactMultiselectUserFilterElement(ArtifactMultiselectFilter filter)
    {
        mFilter = filter;        
    }


    //
    // FilterElement Functions
    //

    @Override
    public void prepareFilter(Query query)
    {
        ArtifactMultiselectFields multiselectFields = new ArtifactMultiselectFields();
        
        // A single alias makes the artifact id, value id and user field id columns refer to the
        // same multiselect row.
        String tableAlias = GuidGenerator.newGuid();
        FieldElement multiSelectArtifactId = query.addMember(multiselectFields.artifactId(), GuidGenerator.newGuid(), tableAlias);
        FieldElement multiSelectValueId = query.addMember(multiselectFields.valueId(), GuidGenerator.newGuid(), tableAlias);
        FieldElement valueId = query.addMember(multiselectFields.userFieldId(), GuidGenerator.newGuid(), tableAlias);

        AndCombiner andCombiner = new AndCombiner();        
        WhereElement idWhereElement = new EqualityClause(query.getFieldElement("id"), EqualityClause.EQUAL, multiSelectArtifactId);        
        // Keeps only rows of the field named by the filter's key, so values of other multiselect
        // fields on the same artifact are left out.
        WhereElement fieldIdWhereElement = new EqualityClause(valueId, EqualityClause.EQUAL, mFilter.getFieldKey().getGuid());
        andCombiner.add(idWhereElement);
        andCombiner.add(fieldIdWhereElement);

        WhereElement fieldValueWhereElement;
        
        int method = mFilter.getMethod();
        switch (method)
        {
        case StringFilter.IN:
            // With a null or empty selection, the never-true clause is still ANDed with the two
            // joins, so the whole element matches no rows.
            if (mFilter.getMatch() == null || ((String[]) mFilter.getMatch()).length == 0) {
                // Nothing selected
                fieldValueWhereElement = new OneEqualsZeroClause();
            } else {
                // multiSelectValue in <mFilter.getMatch()>
                fieldValueWhereElement = new InClause(multiSelectValueId, (String[]) mFilter.getMatch());
            }
            andCombiner.add(fieldValueWhereElement);
            // The combiner always holds exactly three parts: the artifact join, the field key
            // match and the value condition.
            setWhereElement(andCombiner);
            break;
        default:
            throw new QueryException("An unknown filter method was used: {0}", new Object[] {"MultiselectFilter"});
        }        

    }
}
