package com.jalvinex.sf.server.apps.search;

import java.io.Serializable;

/**
 * What to search for in an integrated application.
 */
public class SearchInfo implements Serializable {
}
