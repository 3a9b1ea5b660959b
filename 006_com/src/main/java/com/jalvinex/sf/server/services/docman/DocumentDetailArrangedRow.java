package com.jalvinex.sf.server.services.docman;

import java.io.Serializable;

/**
 * A document row as listed in detail, arranged (nested).
 */
public class DocumentDetailArrangedRow extends DocumentDetailRow implements Cloneable, Serializable {
}
