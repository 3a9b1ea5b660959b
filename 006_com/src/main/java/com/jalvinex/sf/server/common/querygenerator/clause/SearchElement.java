package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.common.querygenerator.QueryDataFactory;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.services.application.BeanMemberDef;
import com.jalvinex.sf.server.types.ObjectType;

import java.util.LinkedList;

import org.apache.commons.lang.StringUtils;

/**
 * "SearchElement" encapsulates a full-text search clause.
 */

public class SearchElement
{

    // Helper character constants
    private static final char PLUS = '+';
    private static final char MINUS = '-';
    private static final char SINGLE_QUOTE = '\'';
    private static final char DOUBLE_QUOTE = '"';
    private static final char OPEN_PARENTHESIS = '(';
    private static final char CLOSE_PARENTHESIS = ')';
    private static final char BACKSLASH = '\\';

    // Discussion bean strings
    private static final String DISCUSSION_FORUM = "Discussion.Forum";
    private static final String DISCUSSION_TOPIC = "Discussion.Topic";
    private static final String DISCUSSION_POST = "Discussion.Post";
    private static final String DISCUSSION = "Discussion";

    // Operator constants
    private static final String OPERATOR_AND = "AND ";
    /**
     * Operators end in a space because a term is compared while its trailing space is still
     * attached, e.g. "AND ".
     */
    private static final String OPERATOR_OR = "OR ";
    private static final String OPERATOR_NOT = "NOT ";
    private static final String SINGLE_SPACE = " ";
    private static final String OPERATOR_AND_SYMBOL = "&& ";
    private static final String OPERATOR_OR_SYMBOL = "|| ";
    private static final String OPERATOR_NOT_SYMBOL = "! ";

    private static final Logger smLogger = Logger.getLogger(SearchElement.class);

    private String mSearchQuery;

    private ObjectType mPkObjectType;

    private FieldElement mSearchField;

    private FieldElement mPkField;

    private boolean mFullTextSearch;

    /**
     * Generates search string alias from application, bean, and member provided
     * 
     * @param application application name
     * @param bean bean name
     * @param member member name
     * @return search string alias
     */
    private static String generateSearchAlias(String application, String bean, String member)
    {
        // For example, ("app", "Bean", "member") gives "app_Bean_member".
        return application + "_" + bean + "_" + member;
    }

    /**
     * Constructor
     * 
     * @param pkField primary key field
     * @param searchField field being searched
     * @param criteria search criteria
     * @param objectType type of object
     * @param fullTextSearch true to also append the raw search string to the query
     */
    public SearchElement(FieldElement pkField, FieldElement searchField, String criteria, ObjectType objectType,
            boolean fullTextSearch)
    {
        mSearchField = searchField;
        mPkField = pkField;
        // Without an object type, the type is looked up as "application.bean" from the pk field's
        // bean member definition.
        if (objectType == null)
        {
            BeanMemberDef pkBeanMember = QueryDataFactory.getBeanMemberDef(pkField);
            mPkObjectType = ObjectType.findObjectType(pkBeanMember.getApplicationName() + "."
                    + pkBeanMember.getBeanName());
        }
        else
        {
            mPkObjectType = objectType;
        }
        mSearchQuery = criteria;
        mFullTextSearch = fullTextSearch;
    }

    /**
     * Static method to get the search alias for a given field
     * 
     * @param searchField field being searched
     * @return search alias generated from bean member def
     */
    public static String getSearchAlias(FieldElement searchField)
    {
        // A null field gives a null alias, so getCleanedSearchString returns the trimmed string
        // without field qualification.
        String alias = null;
        if (searchField != null)
        {
            // An explicit alias on the field wins over one generated from its bean member
            // definition.
            if (searchField.getSearchAlias() != null)
            {
                alias = searchField.getSearchAlias();
            }
            else
            {
                BeanMemberDef beanMember = QueryDataFactory.getBeanMemberDef(searchField);

                alias = generateSearchAlias(beanMember.getApplicationName(), beanMember.getBeanName(),
                        beanMember.getName());
            }

        }
        return alias;
    }

    /**
     * Search query accessor method
     * 
     * @return search query
     */
    public String getSearchQuery()
    {
        return mSearchQuery;
    }

    /**
     * Object type accessor method
     * 
     * @return target object type
     */
    public ObjectType getPkObjectType()
    {
        return mPkObjectType;
    }

    /**
     * Standard Field Accessor Method
     * 
     * @return primary key field
     */
    public FieldElement getPkField()
    {
        return mPkField;
    }

    /**
     * Extracts query from search query string
     * 
     * @return field and its corresponding search query
     */
    public String extractQuery()
    {
        String searchAlias = getSearchAlias(mSearchField);
        return getCleanedSearchString(searchAlias, getSearchQuery(), mFullTextSearch);
    }

    /**
     * Main code to build the field-qualified query string from the simple query from the user
     * 
     * @param alias search field alias
     * @param searchString search query string
     * @param fullTextSearch true to also append the raw search string to the end of the query
     * @return search query for the field
     */
    public static String getCleanedSearchString(String alias, String searchString, boolean fullTextSearch)
    {
        // Trimming keeps the last term free of a trailing space. The leftover branch below relies
        // on this.
        searchString = searchString.trim();

        // Without an alias, the trimmed string is returned as is, and the full-text flag is
        // ignored.
        if (alias == null)
        {
            return searchString;
        }

        StringBuilder finalString = new StringBuilder();
        // String that contains the current term in the search, including its trailing space.
        // This is set to empty after adding the current term to the final string.
        StringBuilder currentTerm = new StringBuilder();
        // A stack of quotes. An empty stack represents a non-quoted field. The top of the stack
        // represents what we need to look for to end the block
        LinkedList<Character> quoteStack = new LinkedList<Character>();
        // String that contains all the search terms. This helps us concatenate search fields and boolean operators
        // (like AND,OR, etc.)
        StringBuilder previousSearchTerm = new StringBuilder();
        // If the current term is a boolean operator, keep appending the next search term
        boolean isPrevOrCurrentTermBooleanOperator = false;
        // Flag to identify whether the current search term is the first
        boolean isFirstSearchTerm = true;
        // Having this flag helps us in keeping track of parenthesis
        boolean isParenthesisClosed = true;

        // Flag that indicates whether next character should be escaped.
        boolean escapeNext = false;

        // loop through each search string and generate query terms
        for (int i = 0; i < searchString.length(); i++)
        {
            // The stack size is taken before this character changes it, so a quote is judged by
            // the state it started in.
            int currentStackSize = quoteStack.size();
            char strBit = searchString.charAt(i);

            currentTerm.append(strBit);
            if (!escapeNext)
            {
                switch (strBit)
                {
                    // Only a top-level parenthesis is pushed. Nested ones stay part of the value.
                    case OPEN_PARENTHESIS:
                        // we assume the outer parenthesis is redundant if it is the only one
                        // if there are others, they will be in the value anyway
                        if (quoteStack.size() == 0)
                        {
                            quoteStack.addLast(strBit);
                        }
                        break;

                    // The parenthesis is popped only when it is the sole entry, so spaces inside
                    // it never split terms.
                    case CLOSE_PARENTHESIS:
                        // second part of assumption above - drop the outermost parenthesis
                        if (quoteStack.size() == 1 && quoteStack.getLast().equals(OPEN_PARENTHESIS))
                        {
                            quoteStack.removeLast();
                        }
                        break;

                    case DOUBLE_QUOTE:
                    case SINGLE_QUOTE:
                        // The same quote as the top closes the level. Any other quote opens a new
                        // one.
                        if (currentStackSize > 0 && quoteStack.getLast().equals(strBit))
                        {
                            quoteStack.removeLast();
                        }
                        else
                        {
                            quoteStack.addLast(strBit);
                        }
                        break;

                    case ' ':
                        // Spaces inside quotes or the outer parenthesis do not split terms.
                        if (currentStackSize == 0 && currentTerm.length() == 1)
                        {
                            // a lone space between terms is not a term of its own
                            currentTerm.setLength(0);
                        }
                        else if (currentStackSize == 0)
                        {
                            // top level clause
                            String searchTerm;
                            String prefix;
                            // Worked example: "x AND y" with alias "a" gives " a:(x AND y)", and
                            // "+foo bar" gives " +a:foo  a:bar".
                            char firstChar = currentTerm.charAt(0);

                            // if we start with a leading sign, move it in front of the alias
                            switch (firstChar)
                            {
                                case PLUS:
                                case MINUS:
                                    prefix = Character.toString(firstChar);
                                    searchTerm = currentTerm.substring(1);
                                    break;
                                default:
                                    prefix = "";
                                    searchTerm = currentTerm.toString();
                            }

                            // save original searchtermm to be used for parsing operators
                            if (StringUtils.isEmpty(previousSearchTerm.toString()))
                            {
                                // Seeds the block with its first term, so shouldAppendSearchTerm
                                // can see an operator that follows it.
                                previousSearchTerm.append(searchTerm);
                            }

                            // Check if we are appending the search term or not. A search term should be appended only
                            // if it is a boolean operator or if previous search field is a boolean operator
                            if (shouldAppendSearchTerm(searchTerm, previousSearchTerm.toString()))
                            {
                                previousSearchTerm.append(searchTerm);
                                isPrevOrCurrentTermBooleanOperator = true;
                            }
                            else
                            {
                                isPrevOrCurrentTermBooleanOperator = false;
                            }

                            // Append the searchterm
                            if (isFirstSearchTerm)
                            {
                                finalString.append(" ").append(prefix).append(alias).append(":").append(searchTerm);
                                // This is no longer the first search term
                                isFirstSearchTerm = false;
                            }
                            else
                            {
                                if (isPrevOrCurrentTermBooleanOperator)
                                {
                                    previousSearchTerm.append(searchTerm);
                                    finalString.append(searchTerm);
                                    // Appending parenthesis at the starting
                                    if (finalString.lastIndexOf(":") != -1 && isParenthesisClosed)
                                    {
                                        // "(" goes right after the last colon, so the qualified
                                        // term before the operator opens the group.
                                        finalString.insert(finalString.lastIndexOf(":") + 1, OPEN_PARENTHESIS);

                                        // This flag is not required at this point. It will be set to TRUE once we append
                                        // the parenthesis in the next iteration
                                        isParenthesisClosed = !isParenthesisClosed;
                                    }
                                }
                                else
                                {
                                    // A plain term after a group closes that group, then starts a
                                    // new qualified term and a new block.
                                    if (!isParenthesisClosed)
                                    {
                                        // Append CLOSING Parenthesis
                                        finalString.append(CLOSE_PARENTHESIS);
                                        isParenthesisClosed = !isParenthesisClosed;
                                    }
                                    finalString.append(" ").append(prefix).append(alias).append(":").append(searchTerm);
                                    // This term already opens the next parenthesis block
                                    isFirstSearchTerm = false;
                                    // restart the previous search term with this one
                                    previousSearchTerm.setLength(0);
                                    previousSearchTerm.append(searchTerm);
                                    isPrevOrCurrentTermBooleanOperator = false;
                                }
                            }
                            // The term has been emitted, so its buffer restarts for the next one.
                            currentTerm.setLength(0);

                        }
                        break;

                    default:
                        // default capability, do nothing
                }

            }

            // A backslash escapes only the next character. An escaped backslash does not escape
            // the one after it, and escaped characters are still kept in the term.
            escapeNext = (escapeNext) ? false : strBit == BACKSLASH;
        }
        // check to see if we have anything left over in a single top level term
        if (currentTerm.length() > 0)
        {
            String value;
            String prefix;
            char firstChar = currentTerm.charAt(0);

            // move leading signs in front of the alias
            switch (firstChar)
            {
                case PLUS:
                case MINUS:
                    prefix = Character.toString(firstChar);
                    value = currentTerm.substring(1);
                    break;
                default:
                    prefix = "";
                    value = currentTerm.toString();
            }

            // Append CLOSING Parenthesis
            if (isPrevOrCurrentTermBooleanOperator)
            {
                // A last term that follows an operator is appended raw, and it closes any group
                // still open.
                finalString.append(value);
                if (!isParenthesisClosed)
                {
                    finalString.append(CLOSE_PARENTHESIS);
                    isParenthesisClosed = !isParenthesisClosed;
                }
            }
            else
            {
                // Otherwise the last term becomes its own alias-qualified term.
                finalString.append(" ").append(prefix).append(alias).append(":").append(value);
            }
        }
        // if full text search then append the search string to the end
        if (fullTextSearch)
        {
            // The raw trimmed string is appended as well. For example, "x" with alias "a" gives "
            // a:x x".
            finalString.append(" ").append(searchString);
        }
        return finalString.toString();
    }

    /**
     * Returns TRUE if the search term is to be appended.
     * 
     * @param searchTerm
     * @param previousSearchTerm
     * @return true if the term is a boolean operator or follows one
     */
    private static boolean shouldAppendSearchTerm(String searchTerm, String previousSearchTerm)
    {
        // Matching is exact and case-sensitive, trailing space included. "and " or a final
        // operator with no trailing space is not treated as an operator.
        return searchTerm.equals(OPERATOR_AND) || searchTerm.equals(OPERATOR_OR) || searchTerm.equals(OPERATOR_NOT)
                || searchTerm.equals(OPERATOR_AND_SYMBOL) || searchTerm.equals(OPERATOR_OR_SYMBOL)
                || searchTerm.equals(OPERATOR_NOT_SYMBOL) || previousSearchTerm.toString().endsWith(" " + OPERATOR_AND)
                || previousSearchTerm.toString().endsWith(" " + OPERATOR_OR)
                || previousSearchTerm.toString().endsWith(" " + OPERATOR_NOT)
                || previousSearchTerm.toString().endsWith(" " + OPERATOR_AND_SYMBOL)
                || previousSearchTerm.toString().endsWith(" " + OPERATOR_OR_SYMBOL)
                || previousSearchTerm.toString().endsWith(" " + OPERATOR_NOT_SYMBOL);

    }

}
