package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * An abstract base class for representing enumerated types. Subclasses would
 * define sets of values in a system-specific way. Mutability represented by method
 * isMutable. If mutable, then new elements of the enumeration may be added dynamically
 * during the execution of the application. <p> The base class defines two protected
 * methods, {@link #optionsCollection} and {@link #isMutable} which control this
 * functionality. Subclasses may use whatever method they choose to define and
 * maintain their state subject to this contraint. <p> A good practice is to ensure
 * thread-safe access to the state. Another good practice is to allow EnumeratedType
 * subclasses to be serialized/de-serialized. Then keep the backing collection
 * alive in the lifetime of the application.
 */
public abstract class EnumeratedType implements Serializable, TypeHandler
{
	/**
	 * Null until set by setValue or the protected constructor. equals and hashCode read this
	 * field, so they throw NullPointerException on an unset instance.
	 */
	private String mValue;

	/**
	 * Subclasses must implement this interface to a collection
	 * representing the valid values in the enumeration. An unmodifiable
	 * collection will be wrapped around this previously to providing
	 * functions legalValuesIterator
	 */
	protected abstract Collection<String> optionsCollection();

	/**
	 * Default constructor. Value defaults to null.
	 * This value must be set before the object is used.
	 */
	public EnumeratedType()
	{
	}

	/** 
	 * Constructor that sets the value of the enumeration to the indicated String 
	 * parameter Only for use by subclasses. 
	 */
	protected EnumeratedType( String theValue )
	{
		// add the value to the allowable optionsCollection
		optionsCollection().add(theValue);
		// The value was added to optionsCollection() before this line, so that collection must be
		// modifiable. This runs inside the superclass constructor, so subclass instance fields are
		// not yet assigned; the collection has to come from state that already exists.
		mValue = theValue;
	}

	/**
	 * Sets the value of an enumeration. Throws IllegalArgumentException if the
	 * value is not within the list of legal values defined by optionsCollection or
	 * if isMutable() is false.
	 */
	public void setValue( final String theValue )
	{
		// Mutability is checked first, so an immutable type rejects even a legal value.
		if (!isMutable())
		{
			throw new IllegalArgumentException(
				"Enumeration: enumeration not mutable " + getClass());
		}
		else
		{
			if (optionsCollection().contains(theValue))
			{
				mValue = theValue;
			}
			else
			{
				throw new IllegalArgumentException(
					"Enumeration: value " + theValue + " is not a valid member of "
					+ getClass());
			}
		}
	}

	/** 
	 * Return a boolean value indicating if this enumerated type object is mutable. 
	 * An immutable object does not permit changes to the list of allowable values. 
	 * By default, the enumerated types are mutable.
	 * @return true if the object is mutable and false otherwise
	 */
	protected boolean isMutable()
	{
		return true;
	}

	/**
	 * Gets the value of the enumeration as defined by the setValue method.
	 */
	public String getValue() 
	{
		return mValue;
	}

	/**
	 * Returns a String representing the EnumeratedType object.
	 */
	public String toString()
	{
		return getValue();
	}

	/**
	 * Two enumerated types are equal if they have the same class and they have
	 * the same value.
	 */
	public boolean equals(Object theObj)
	{
		if (theObj == null)
		{
			return false;
		}
		if (this == theObj)
		{
			return true;
		}
		// Compares the exact class rather than using instanceof, so two different subclasses
		// holding the same string are never equal.
		if (!getClass().equals(theObj.getClass()))
		{
			return false;
		}

		// don't do this sort of casting in general but here we
		// just did a class equality check so we know it's safe
		EnumeratedType o = (EnumeratedType)theObj;

		return mValue.equals(o.getValue());
	}

	/**
	 * Computes the hashcode based on the text value
	 */
	public int hashCode()
	{
		return mValue.hashCode(); // string hashcode
	}

	/**
	 * Gets an Iterator for enumerating the valid legal values for this instance.
	 * This Iterator provides methods for enumerating the values in the underlying
	 * collection, and we don't want clients modifying this list directly. Hence,
	 * any modification to this list needs to be made via the methods provided above.
	 */
	public Iterator<String> legalValuesIterator()
	{
		// This provides methods for enumerating the values in the underlying
		// collection, and we don't want clients modifying this list directly.
		// Hence, any modification to this list needs to be made via the methods provided above.
		Collection<String> optionsToReturn = Collections.unmodifiableCollection(optionsCollection());
		// The unmodifiable wrapper is a view. Removing through this iterator throws
		// UnsupportedOperationException, but values the subclass adds later are still visible.
		return optionsToReturn.iterator();
	}

	/**
	 * String to Object conversion. From the semantics of setValue, it will throw
	 * IllegalArgumentException if the value is an illegal value for the enum
	 * instance.
	 */
	@SuppressWarnings("unchecked")
	public EnumeratedType convertFromString(String str )
	{
		try
		{
			Class<? extends EnumeratedType> theClass = (Class<? extends EnumeratedType>)getClass();
			// Needs an accessible no-argument constructor; without one the failure is wrapped in
			// SfSystemException. The value then goes through setValue, so a type whose isMutable
			// is false always fails here with IllegalArgumentException.
			EnumeratedType result = theClass.newInstance();
			result.setValue(str);
			return result;
		}
		catch (InstantiationException e)
		{
			throw new SfSystemException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new SfSystemException(e);
		}
	}

	/**
	 * Object to String conversion.
	 */
	public String convertToString(Object obj)
	{
		// obj must be an EnumeratedType, otherwise this throws ClassCastException.
		return ( (EnumeratedType)obj).getValue();
	}
}
