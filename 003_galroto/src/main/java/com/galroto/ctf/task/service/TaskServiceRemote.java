/*
 * Declares an interface that extends TaskService and adds no members of its own.
 */
package com.galroto.ctf.task.service;

public interface TaskServiceRemote extends TaskService {

}
