/*
 * Serializable page holder; T is the type of the data objects on the page.
 */
package com.galroto.ctf.dataobject;

import java.io.Serializable;

/**
 * One page of data objects.
 */
public class PaginatedData<T> implements Serializable {

    private static final long serialVersionUID = 1L;
}
