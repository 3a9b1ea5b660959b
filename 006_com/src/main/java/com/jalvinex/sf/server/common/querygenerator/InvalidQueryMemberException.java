/*
 * Query exception whose message template takes the given text as its single {0} argument.
 */
package com.jalvinex.sf.server.common.querygenerator;

public class InvalidQueryMemberException extends QueryException {

    public static final String CODE_INVALID_MEMBER = "Invalid Member: {0}";

    public InvalidQueryMemberException(String message) {
        super(CODE_INVALID_MEMBER, new Object[]{
                message
        });
    }
}
