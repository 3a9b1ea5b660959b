package com.jalvinex.sf.server.common.pluggable;

import java.io.Serializable;

/**
 * The answer of an integrated application to a pre-commit check.
 */
public class IntegratedAppPreCommitResponse implements Serializable {
}
