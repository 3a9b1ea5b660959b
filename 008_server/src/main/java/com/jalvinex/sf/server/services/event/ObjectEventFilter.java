/*
 * Restricts an event category filter to object events and, optionally, to one object type.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.types.ObjectType;

public class ObjectEventFilter extends EventCategoryFilter
{
    private ObjectType mObjectType;

    public void passEventCategory(String theEventCategory) throws IllegalEventCategoryException
    {
        // Any category other than OBJECT_CATEGORY is rejected with IllegalEventCategoryException.
        if (theEventCategory.equals(ObjectEvent.OBJECT_CATEGORY))
        {
            super.passEventCategory(theEventCategory);
        } else
        {
            throw new IllegalEventCategoryException(theEventCategory);
        }
    }

    public void passObjectType(ObjectType theObjectType)
    {
        mObjectType = theObjectType;
    }

    public boolean filterPass(Event theEvent)
    {
        // The category check runs first, and the cast below relies on events that pass it being
        // ObjectEvent instances. A null object type lets every type through.
        if (!super.filterPass(theEvent))
        {
            return false;
        }
        if (mObjectType != null)
        {
            ObjectEvent objectEvent = (ObjectEvent) theEvent;
            if (!mObjectType.equals(objectEvent.getObjectType()))
            {
                return false;
            }
        }
        return true;
    }
}
