package com.jalvinex.sf.server.common.test;

import junit.framework.TestCase;

/**
 * Class that all test cases should extend
 */
public abstract class SfServerTestCase extends TestCase {

    /**
     * Create a new SfServerTestCase object.
     *
     * @param name the name of this test case object.
     */
    public SfServerTestCase(String name) {
        // JUnit uses this name to pick the test method to run.
        super(name);
    }

}
