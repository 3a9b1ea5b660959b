/*
 * Adds no methods of its own, so it carries exactly the TemplateService contract under a separate
 * type.
 */
package com.galroto.ctf.template.service;

public interface TemplateServiceRemote extends TemplateService {
}
