package com.jalvinex.sf.server.services.scm;

import java.io.Serializable;

/**
 * The details of a commit that is about to be made, handed to an integrated application's
 * pre-commit check.
 */
public class DetailedSCMPreCommitDO implements Serializable {
}
