package com.jalvinex.sf.server.services.docman;

import java.io.Serializable;

/**
 * A document row as listed in detail.
 */
public class DocumentDetailRow extends DocumentRow implements Cloneable, Serializable {
}
