/*
 * Maps exceptions thrown by the controller methods of subclasses to HTTP statuses: 404 for missing
 * resources, 403 for permissions, 401 for a missing session, 400 for an invalid project or
 * application, and 409 for concurrent changes. Each handler returns a RestErrorInfo built from the
 * exception and a fixed message. checkResourceFound lets subclasses turn a null lookup result into
 * the 404 path inline.
 */
package com.galroto.teamforge.actionhub;

import com.galroto.teamforge.actionhub.common.InsufficientPermissionsException;
import com.galroto.teamforge.actionhub.common.InvalidApplicationException;
import com.galroto.teamforge.actionhub.common.InvalidProjectNameException;

import java.util.ConcurrentModificationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.HttpSessionRequiredException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Base of the REST controllers: turns their exceptions into HTTP statuses with a RestErrorInfo
 * body.
 */
public abstract class AbstractRestHandler {

    private static final Logger log = LoggerFactory.getLogger(AbstractRestHandler.class);

    /**
     * Spring calls these handlers only for exceptions raised in controllers that extend this
     * class.
     */
    @ExceptionHandler(ResourceNotFoundException.class)
    @ResponseStatus(HttpStatus.NOT_FOUND)
    public RestErrorInfo handleResourceNotFoundException(ResourceNotFoundException ex) {
        return new RestErrorInfo(ex, "Sorry I couldn't find it.");
    }

    @ExceptionHandler(InsufficientPermissionsException.class)
    @ResponseStatus(HttpStatus.FORBIDDEN)
    public RestErrorInfo handleInsufficientPermissionsException(InsufficientPermissionsException ex) {
        return new RestErrorInfo(ex, "Insufficient permissions.");
    }

    @ExceptionHandler(HttpSessionRequiredException.class)
    @ResponseStatus(HttpStatus.UNAUTHORIZED)
    public RestErrorInfo handleHttpSessionRequiredException(HttpSessionRequiredException ex) {
        return new RestErrorInfo(ex, "Please sign in again.");
    }

    @ExceptionHandler({ InvalidProjectNameException.class, InvalidApplicationException.class })
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public RestErrorInfo handleBadRequest(Exception ex) {
        return new RestErrorInfo(ex, "The request is not valid.");
    }

    @ExceptionHandler(ConcurrentModificationException.class)
    @ResponseStatus(HttpStatus.CONFLICT)
    public RestErrorInfo handleConcurrentModificationException(ConcurrentModificationException ex) {
        // Only this case is logged, at info level, with the exception message alone.
        log.info(ex.getMessage());
        return new RestErrorInfo(ex, "The object was changed meanwhile.");
    }

    /**
     * Throws ResourceNotFoundException when the resource is null, else returns it.
     */
    public static <T> T checkResourceFound(final T resource) {
        // For example, checkResourceFound(service.get(7L)) returns the entity, or, when get yields
        // null, ends the request as a 404 through handleResourceNotFoundException.
        if (resource == null) {
            throw new ResourceNotFoundException("resource not found");
        }
        return resource;
    }
}
