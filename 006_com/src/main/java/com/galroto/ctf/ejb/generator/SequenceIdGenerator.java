/*
 * Produces new identifiers for entities by borrowing the identifier generator Hibernate has
 * configured for a mapped class. On first use, a shared static map is filled from the session
 * factory's class metadata and keyed by each class's simple name. Later calls look a class up by
 * the fixed prefix plus an object type name, create a throwaway instance, and pass it with the
 * session to that class's generator. One public path returns the result as text behind the object
 * type's own prefix; the other parses it as an int.
 */
package com.galroto.ctf.ejb.generator;

import com.galroto.ctf.common.server.types.ObjectType;
import com.jalvinex.sf.common.SfSystemException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;
import org.hibernate.ejb.HibernateEntityManager;
import org.hibernate.id.IdentifierGenerator;
import org.hibernate.internal.SessionImpl;

/**
 * This class generates sequential String Id which can be used for JPA entities.
 * It also generates the sequential integers to be used as Primary Key.
 *
 */
public class SequenceIdGenerator {

   /**
    * Injected by the container for the named persistence unit; both public methods unwrap it to
    * reach the Hibernate session.
    */
   @PersistenceContext(unitName="ctf-model")
    private EntityManager entityManager;

   /**
    * Shared by all instances and filled once; the size check and the fill run under its lock, so
    * only one thread loads it. If two mapped classes share a simple name, only the last one
    * iterated stays.
    */
   private final static Map<String, Class<?>> classMap = new HashMap<String, Class<?>>();
   private final static String PREFIX_JPA = "JPA";

   public SequenceIdGenerator() {

   }

   public String generateId(ObjectType objType) {
      HibernateEntityManager hem = entityManager.unwrap(HibernateEntityManager.class);
      Session session = hem.getSession();
      // This block will be applicable only first time when Hibernate HBMs are loaded into Session Memory
      synchronized (classMap) {
      if (classMap.size() == 0) {
         Set<String> classes = session.getSessionFactory().getAllClassMetadata().keySet();
         for (String className : classes) {
            Class<?> clazz;
            try {
               // Metadata keys are passed straight to Class.forName, so they must be loadable
               // class names; a failure is rethrown as SfSystemException.
               clazz = Class.forName(className);
               classMap.put(clazz.getSimpleName(), clazz);
            } catch (ClassNotFoundException ex) {
               throw new SfSystemException(ex);
            }
         }
      }
      }

      return generateId(objType, (SessionImpl) session);
   }

   private String generateId(ObjectType objType, SessionImpl session) {
      Object instance = null;
      try {
         // The key is PREFIX_JPA plus the type name; for example, type name Order gives key
         // JPAOrder, which must match a mapped class's simple name.
         Class<?> clazz = classMap.get(PREFIX_JPA + objType.getObjectTypeName());
         // Needs an accessible no-arg constructor; the instance is only handed to the generator.
         instance = clazz.newInstance();
         String clazzName = clazz.getName();
         IdentifierGenerator generator = session.getSessionFactory().getIdentifierGenerator(clazzName);
         return new StringBuffer(objType.getPrefix()).append(generator.generate(session, instance)).toString();
      } catch (IllegalAccessException e) {
         throw new SfSystemException(e);
      } catch (InstantiationException e) {
         throw new SfSystemException(e);
      }
   }

  public int generateSurrogateId(String objTypeName) {
      HibernateEntityManager hem = entityManager.unwrap(HibernateEntityManager.class);
      Session session = hem.getSession();
      // This block will be applicable only first time when Hibernate HBMs are loaded into Session Memory
      synchronized (classMap) {
      if (classMap.size() == 0) {
         Set<String> classes = session.getSessionFactory().getAllClassMetadata().keySet();
         for (String className : classes) {
            Class<?> clazz;
            try {
               clazz = Class.forName(className);
               classMap.put(clazz.getSimpleName(), clazz);
            } catch (ClassNotFoundException ex) {
               throw new SfSystemException(ex);
            }
         }
      }
      }

      return generateSurrogateId(objTypeName, (SessionImpl) session);
   }

   private int generateSurrogateId(String objTypeName, SessionImpl session) {
      Object instance = null;
      try {
         Class<?> clazz = classMap.get(PREFIX_JPA + objTypeName);
         instance = clazz.newInstance();
         String clazzName = clazz.getName();
         IdentifierGenerator generator = session.getSessionFactory().getIdentifierGenerator(clazzName);
         // The generated value's text must parse as an int, so a non-numeric value or one outside
         // int range makes parseInt throw NumberFormatException.
         return Integer.parseInt(generator.generate(session, instance).toString());
      } catch (IllegalAccessException e) {
         throw new SfSystemException(e);
      } catch (InstantiationException e) {
         throw new SfSystemException(e);
      }
   }
}
