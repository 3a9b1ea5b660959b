/*
 * Serializable class with no fields; its fixed serialVersionUID keeps the serialized form stable.
 */
package com.galroto.ctf.dataobject.comment;

import java.io.Serializable;

/**
 * Data of one comment on an object, as found by the comment service and carried in an audit
 * history entry.
 */
public class CommentData implements Serializable {

    private static final long serialVersionUID = 1L;
}
