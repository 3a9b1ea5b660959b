package com.jalvinex.tools.sftasks.xdoclet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import xdoclet.XDocletException;
import xdoclet.tagshandler.AbstractProgramElementTagsHandler;
import xdoclet.util.TypeConversionUtil;

import xjavadoc.XClass;
import xjavadoc.XMethod;
import xjavadoc.XTag;

/**
 * Template tags for a bean relationship. setCurrentMethodRelationAndRole must run before any other
 * tag here, because mRelationship stays null until then.
 */
public class SfRelationTagsHandler extends AbstractProgramElementTagsHandler
{
    /**
     * The relationship information for this tags handler.
     */
    private Relationship mRelationship = null;
    
    /**
     * Builds the relationship for the current method.
     *
     * The current method becomes the "left" side of the relationship. All source classes are then searched
     * for a method whose ejb:relation tag has the same name but a different role-name. If found, that
     * method is stored as the "right" side of the relationship.
     * @throws XDocletException
     */
    public void setCurrentMethodRelationAndRole() throws XDocletException
    {
        // Get the name parameter from the ejb:relation tag.  This will be used to make sure we get the right tag.
        String relationName = getTagValue(1, getCurrentMethod().getDoc(), "ejb.relation", "name", null, null, false, true);
        // The role name tells the current method apart from its partner: the partner carries the
        // same relation name but a different role-name.
        String roleName = getTagValue(1, getCurrentMethod().getDoc(), "ejb.relation", "role-name", null, null, false, true);

        // A fresh Relationship on each call, so a right side found for an earlier method is not
        // carried into this one.
        mRelationship = new Relationship();
        
        // Set the method the block was started on.  Note that this could be the left or right side of the relationship.
        // If we start on the left, we get the right and vise versa.
        mRelationship.setLeft(getCurrentClass(), getCurrentMethod());
        
        // Find all the source files.
        Collection classes = getXJavaDoc().getSourceClasses();

        // Search the classes for one with a method with an ejb:relation tag with the same name attribute
        // as we're looking for but with a different role-name attribute.
        for (Iterator i = classes.iterator(); i.hasNext(); )
        {
            XClass clazz = (XClass)i.next();

            Collection methods = clazz.getMethods();
            
            for (Iterator j = methods.iterator(); j.hasNext(); )
            {
                XMethod method = (XMethod)j.next();
                XTag tag = method.getDoc().getTag("ejb:relation");
                if (tag == null)
                {
                    continue;
                }
                
                String name = tag.getAttributeValue("name");
                
                // Methods tagged for a different relation are skipped; the scan goes on within the
                // same class.
                if (!name.equals(relationName))
                {
                    continue;
                }
                
                String role = tag.getAttributeValue("role-name");
                
                // A method with the same role (for example the current method itself) is passed
                // over, so a partner later in the same class is still found.
                if (!role.equals(roleName))
                {
                    mRelationship.setRight(clazz, method);
                    break;
                }
            }
            
            // Break out if we've found the relationship
            if (mRelationship.hasRight())
            {
                // The first class in source-class order that yields a partner wins; later classes
                // are not searched.
                break;
            }
        }
    }

    /**
     * Gets the right value of the given tag.
     *
     * The attributes parameter should include all parameters that ultimately result form
     * the doclet/EJB tag translation, in addition to the following:<br/>
     * 
     * tagName&nbsp;&nbsp;&nbsp;The name of the doc tag, such as "ejb.relation"<br/>
     * paramName&nbsp;The name of the doc tag parameter, such as "name"
     * 
     * @param attributes The template parameters plus tag, param names.
     * @throws XDocletException
     */
    public String rightTagValue(Properties attributes) throws XDocletException
    {
        // Valid only when a right side was found; otherwise mRightMethod is null.
        return mRelationship.rightTagValue(attributes);
    }

    /**
     * Gets the left value of the given tag.
     *
     * The attributes parameter should include all parameters that ultimately result form
     * the doclet/EJB tag translation, in addition to the following:<br/>
     * 
     * tagName&nbsp;&nbsp;&nbsp;The name of the doc tag, such as "ejb.relation"<br/>
     * paramName&nbsp;The name of the doc tag parameter, such as "name"
     * 
     * @param attributes The template parameters plus tag, param names.
     * @throws XDocletException
     */
    public String leftTagValue(Properties attributes) throws XDocletException
    {
        return mRelationship.leftTagValue(attributes);
    }

    /**
     * Conditionally generates the current block is the relationship is unidirectional.  An unidirectional
     * relationship is when one side is set and the other is not.  
     * @param template The template to generate.
     * @throws XDocletException
     */
    public void isUniDirectional(String template) throws XDocletException
    {
        // Unidirectional here means no other method in the sources carries this relation name with
        // a different role.
        if (!mRelationship.hasRight())
        {
            generate (template);
        }
    }

    /**
     * Conditionally generates the current block is the relationship is bidirectional.  A bidirectional
     * relationship is when both sides of a relationship are set.
     * @param template The template to generate.
     * @throws XDocletException
     */
    public void isBiDirectional(String template) throws XDocletException
    {
        if (mRelationship.hasRight())
        {
            generate(template);
        }
    }

    /**
     * Conditionally generates the current block is the relationship type is many-to-many.
     * @param template The template to generate.
     * @throws XDocletException
     */
    public void ifIsMany2Many(String template) throws XDocletException
    {
        // Both sides must count as "many". A side without a method falls back to the opposite
        // side's target-multiple attribute.
        if (mRelationship.isLeftMany() && mRelationship.isRightMany())
        {
            generate(template);
        }
    }
    
    /**
     * Class that represents a "relationship".  A relationship is a grouping of all the information collected
     * about a relationship.  This is needed because we now deal with two sides of the relation - left and right.
     * So hold all the information about both in one place.
     *
     */
    public class Relationship
    {
        XClass mLeftClass;
        XMethod mLeftMethod;
        XClass mRightClass;
        XMethod mRightMethod;
        
        public void setLeft(XClass clazz, XMethod method)
        {
            mLeftClass = clazz;
            mLeftMethod = method;
        }
        
        public void setRight(XClass clazz, XMethod method)
        {
            mRightClass = clazz;
            mRightMethod = method;
        }
        
        /**
         * The right class and method are always set together, so checking the class alone is
         * enough.
         */
        public boolean hasRight() { return mRightClass != null; }
        
        public String rightTagValue(Properties attributes) throws XDocletException
        {
            return mRightMethod.getDoc().getTagAttributeValue(attributes.getProperty("tagName"), attributes.getProperty("paramName"), false);
        }

        public String leftTagValue(Properties attributes) throws XDocletException
        {
            return mLeftMethod.getDoc().getTagAttributeValue(attributes.getProperty("tagName"), attributes.getProperty("paramName"), false);
        }
        
        /**
         * Only these exact qualified names count as "many". A return type of java.util.List or a
         * concrete set class does not.
         */
        protected boolean isSetOrCollection(String type)
        {
            return type.equals("java.util.Collection") || type.equals("java.util.Set");
        }

        public boolean isLeftMany() throws XDocletException
        {
            boolean result;

            if (mLeftMethod != null)
            {
                // When a method exists, the multiplicity comes from its return type, not from any
                // tag attribute.
                result = isSetOrCollection(mLeftMethod.getReturnType().getType().getQualifiedName());
            }
            else
            {
                // Without a left method, the right method's target-multiple attribute describes
                // this side. A missing or unparsable value counts as false.
                String targetMultiple = mRightMethod.getDoc().getTagAttributeValue("ejb.relation", "target-multiple", false);
                result = TypeConversionUtil.stringToBoolean(targetMultiple, false);
            }

            return result;
        }

        public boolean isRightMany() throws XDocletException
        {
            boolean result;

            if (mRightMethod != null)
            {
                result = isSetOrCollection(mRightMethod.getReturnType().getType().getQualifiedName());
            }
            else
            {
                // In a unidirectional relationship, the absent right side's multiplicity comes
                // from the left tag's target-multiple attribute, defaulting to false.
                String targetMultiple = mLeftMethod.getDoc().getTagAttributeValue("ejb.relation", "target-multiple", false);
                result = TypeConversionUtil.stringToBoolean(targetMultiple, false);
            }

            return result;
        }
    }
}
