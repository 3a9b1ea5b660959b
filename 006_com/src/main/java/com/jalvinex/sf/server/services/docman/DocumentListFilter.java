/*
 * Supplies a lookup table that turns a filter name into a descriptor of how Documents and
 * DocumentVersions can be filtered. Each category has a pair of methods: a get method that returns
 * the descriptor and an is method that answers yes or no. Both compare the name against fixed,
 * case-sensitive string literals and pass any name they do not recognise to FilterableCollection.
 * The descriptors are stateless singletons held in public static final fields, so one object can
 * be returned by several categories; FILE_SIZE, for example, is both numeric and searchable. Each
 * get method must recognise exactly the same names as its is method, or a caller could be told a
 * filter exists and then not receive it.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.FilterableCollection;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.types.DocumentType;
import com.jalvinex.sf.server.types.DocumentVersionType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * Filters for finding a list of Documents or DocumentVersions
 */
@SuppressWarnings({"ProhibitedExceptionDeclared", "OverlyCoupledClass"})
public class DocumentListFilter extends FilterableCollection {

   // The ObjectType filters //

   public static final DocumentFilter DOCUMENT = new DocumentFilter();

   // Describes a search over whole Documents rather than one field. It has no field name, is keyed
   // by "id" and carries the Document object type. The field filters below differ: they return a
   // null object type and key on "versionId".
   private static class DocumentFilter implements SearchFilterable {

      /**
       * Returns null because this descriptor names an object type rather than a field, so any
       * caller reading the field name must allow for null.
       */
      @SuppressWarnings("ReturnOfNull")
      public String getFieldName() {
         return null;
      }

      /**
       * Documents are keyed by "id", while DOCUMENT_VERSION and every field-level search filter in
       * this class key on "versionId".
       */
      public String getPrimaryKeyName() {
         return "id";
      }

      public ObjectType getObjectType() {
         return DocumentType.getType();
      }
   }

   // Same shape as DOCUMENT but for DocumentVersion: no field name, "versionId" as key and the
   // DocumentVersionType object type.
   public static final DocumentVersionFilter DOCUMENT_VERSION = new DocumentVersionFilter();

   private static class DocumentVersionFilter implements SearchFilterable {

      /**
       * Null for the same reason as in DocumentFilter: the descriptor selects an object type, not
       * a field.
       */
      @SuppressWarnings("ReturnOfNull")
      public String getFieldName() {
         return null;
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return DocumentVersionType.getType();
      }
   }

   // The NumericFilters //

   @SuppressWarnings("ReturnOfNull")
   public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
      // Only "fileSize" is numeric here. Any other name, including null, goes to the superclass,
      // and the literal-first equals never throws on null. getNumericFilterable("fileSize") and
      // getSearchFilterable("fileSize") return the same FILE_SIZE instance.
      if ("fileSize".equals(filterName)) {
         return FILE_SIZE;
      } else {
         return super.getNumericFilterable(filterName);
      }
   }

   // Must return true for exactly the names getNumericFilterable resolves itself, which is
   // currently only "fileSize".
   @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
   public boolean isNumericFilterable(String filterName) {
      if ("fileSize".equals(filterName)) {
         return true;
      } else {
         return super.isNumericFilterable(filterName);
      }
   }

   // Shared singleton returned by both the numeric and the search lookups. getStringFilterable
   // does not list "fileSize", so getStringFilterable("fileSize") falls through to the superclass.
   public static final FileSizeFilter FILE_SIZE = new FileSizeFilter();

   // Both searchable and numeric. As a search filter it follows the same pattern as the other
   // field filters: key "versionId" and no object type.
   private static class FileSizeFilter implements SearchFilterable, NumericFilterable {

      @SuppressWarnings("ReturnOfNull")
      public String getFieldName() {
         return "fileSize";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      /**
       * Null object type, as on every field-level search filter here; only DOCUMENT and
       * DOCUMENT_VERSION supply one.
       */
      public ObjectType getObjectType() {
         return null;
      }

      /**
       * Builds a new array on every call, so a caller that edits the result changes nothing for
       * later callers. The seven operation codes are defined outside this class, and adding or
       * removing one changes what this filter reports as allowed.
       */
      public int[] getNumericFilterOperations() {
         return new int[]{
               107,
               101,
               106,
               104,
               105,
               103,
               102,
         };
      }
   }

   // The DateFilters //

   public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
      // Three date fields are recognised, each mapped to its own singleton; unknown names and null
      // are left to the superclass.
      if ("dateCreated".equals(filterName)) {
         return DATE_CREATED;
      } else if ("dateLastModified".equals(filterName)) {
         return DATE_LAST_MODIFIED;
      } else if ("dateVersionCreated".equals(filterName)) {
         return DATE_VERSION_CREATED;
      } else {
         return super.getDateFilterable(filterName);
      }
   }

   // Must accept the same three names that getDateFilterable resolves.
   @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
   public boolean isDateFilterable(String filterName) {
      if ("dateCreated".equals(filterName)) {
         return true;
      } else if ("dateLastModified".equals(filterName)) {
         return true;
      } else if ("dateVersionCreated".equals(filterName)) {
         return true;
      } else {
         return super.isDateFilterable(filterName);
      }
   }

   // The three date filters differ only in field name, and each reports the same three operation
   // codes.
   public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter();

   private static class DateCreatedFilter implements DateFilterable {

      public String getFieldName() {
         return "dateCreated";
      }

      /**
       * A new array is built per call, so the three date filters never share one array instance
       * even though the contents are equal.
       */
      public int[] getDateFilterOperations() {
         return new int[]{
               202,
               203,
               204,
         };
      }
   }

   // Same shape as DATE_CREATED, bound to "dateLastModified".
   public static final DateLastModifiedFilter DATE_LAST_MODIFIED = new DateLastModifiedFilter();

   private static class DateLastModifiedFilter implements DateFilterable {

      public String getFieldName() {
         return "dateLastModified";
      }

      public int[] getDateFilterOperations() {
         return new int[]{
               202,
               203,
               204,
         };
      }
   }

   // Same shape as DATE_CREATED, bound to "dateVersionCreated".
   public static final DateVersionCreatedFilter DATE_VERSION_CREATED = new DateVersionCreatedFilter();

   private static class DateVersionCreatedFilter implements DateFilterable {

      public String getFieldName() {
         return "dateVersionCreated";
      }

      public int[] getDateFilterOperations() {
         return new int[]{
               202,
               203,
               204,
         };
      }
   }


   // The MultiselectFilters //

   @SuppressWarnings("ReturnOfNull")
   public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
      // No multiselect filters are added for documents, so the lookup returns whatever the
      // superclass gives.
      return super.getMultiselectFilterable(filterName);
   }

   // Defers entirely, which keeps it consistent with getMultiselectFilterable.
   @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
   public boolean isMultiselectFilterable(String filterName) {
      return super.isMultiselectFilterable(filterName);
   }

   // The SearchFilters

   public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
      // Fourteen names resolve to search filters. Twelve of them return an object that
      // getStringFilterable also returns for the same name. STORED_FILE_ID is search-only, and
      // FILE_SIZE is search and numeric.
      if ("projectPathString".equals(filterName)) {
         return PROJECT_PATH_STRING;
      } else if ("folderPathString".equals(filterName)) {
         return FOLDER_PATH_STRING;
      } else if ("name".equals(filterName)) {
         return NAME;
      } else if ("title".equals(filterName)) {
         return TITLE;
      } else if ("description".equals(filterName)) {
         return DESCRIPTION;
      } else if ("storedFileId".equals(filterName)) {
         return STORED_FILE_ID;
      } else if ("versionCreatedBy".equals(filterName)) {
         return VERSION_CREATED_BY;
      } else if ("versionStatus".equals(filterName)) {
         return VERSION_STATUS;
      } else if ("versionComment".equals(filterName)) {
         return VERSION_COMMENT;
      } else if ("versionCreatedByFullname".equals(filterName)) {
         return VERSION_CREATED_BY_FULLNAME;
      } else if ("mimeType".equals(filterName)) {
         return MIME_TYPE;
      } else if ("fileName".equals(filterName)) {
         return FILE_NAME;
      } else if ("fileSize".equals(filterName)) {
         return FILE_SIZE;
      } else if ("storedFileUrl".equals(filterName)) {
         return STORED_FILE_URL;
      } else {
         return super.getSearchFilterable(filterName);
      }
   }

   // Must match getSearchFilterable name for name. For example, isSearchFilterable("storedFileId")
   // is true and getSearchFilterable("storedFileId") returns STORED_FILE_ID.
   @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
   public boolean isSearchFilterable(String filterName) {
      if ("projectPathString".equals(filterName)) {
         return true;
      } else if ("folderPathString".equals(filterName)) {
         return true;
      } else if ("name".equals(filterName)) {
         return true;
      } else if ("title".equals(filterName)) {
         return true;
      } else if ("description".equals(filterName)) {
         return true;
      } else if ("storedFileId".equals(filterName)) {
         return true;
      } else if ("versionCreatedBy".equals(filterName)) {
         return true;
      } else if ("versionStatus".equals(filterName)) {
         return true;
      } else if ("versionComment".equals(filterName)) {
         return true;
      } else if ("versionCreatedByFullname".equals(filterName)) {
         return true;
      } else if ("mimeType".equals(filterName)) {
         return true;
      } else if ("fileName".equals(filterName)) {
         return true;
      } else if ("fileSize".equals(filterName)) {
         return true;
      } else if ("storedFileUrl".equals(filterName)) {
         return true;
      } else {
         return super.isSearchFilterable(filterName);
      }
   }

   // The filters from here to STORED_FILE_URL, apart from STORED_FILE_ID, share one pattern: the
   // field name equals the lookup name, the key is "versionId", the object type is null, and the
   // same four string operation codes are reported.
   public static final NameFilter NAME = new NameFilter();

   // Returned by both getSearchFilterable("name") and getStringFilterable("name").
   private static class NameFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "name";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      /**
       * Returns a new array per call, holding the four codes that every StringFilterable in this
       * class reports; editing this list affects only the name filter.
       */
      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Follows the NAME pattern, bound to "title".
   public static final TitleFilter TITLE = new TitleFilter();

   private static class TitleFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "title";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Follows the NAME pattern, bound to "description".
   public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

   private static class DescriptionFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "description";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Follows the NAME pattern, bound to "versionCreatedBy".
   public static final VersionCreatedByFilter VERSION_CREATED_BY = new VersionCreatedByFilter();

   private static class VersionCreatedByFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "versionCreatedBy";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Follows the NAME pattern, bound to "versionStatus".
   public static final VersionStatusFilter VERSION_STATUS = new VersionStatusFilter();

   private static class VersionStatusFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "versionStatus";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Follows the NAME pattern, bound to "versionComment".
   public static final VersionCommentFilter VERSION_COMMENT = new VersionCommentFilter();

   private static class VersionCommentFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "versionComment";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Spelled with a lowercase "n" in "Fullname", unlike "lastModifiedByFullName". Lookups compare
   // exactly, so callers must use each spelling as written.
   public static final VersionCreatedByFullnameFilter VERSION_CREATED_BY_FULLNAME = new VersionCreatedByFullnameFilter();

   private static class VersionCreatedByFullnameFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "versionCreatedByFullname";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Follows the NAME pattern, bound to "mimeType".
   public static final MimeTypeFilter MIME_TYPE = new MimeTypeFilter();

   private static class MimeTypeFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "mimeType";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Search-only: it implements no StringFilterable and reports no string operations, so
   // getStringFilterable("storedFileId") goes to the superclass.
   public static final StoredFileIdFilter STORED_FILE_ID = new StoredFileIdFilter();

   private static class StoredFileIdFilter implements SearchFilterable {

      public String getFieldName() {
         return "storedFileId";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }
   }

   // Follows the NAME pattern, bound to "fileName".
   public static final FileNameFilter FILE_NAME = new FileNameFilter();

   private static class FileNameFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "fileName";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Follows the NAME pattern, bound to "storedFileUrl".
   public static final StoredFileUrlFilter STORED_FILE_URL = new StoredFileUrlFilter();

   private static class StoredFileUrlFilter implements SearchFilterable, StringFilterable {

      public String getFieldName() {
         return "storedFileUrl";
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // The StringFilters

   public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
      // Twenty-three names resolve to string filters. Eleven return plain StringFilterable
      // singletons that have no search key; the other twelve return the same objects the search
      // lookup returns for those names.
      if ("id".equals(filterName)) {
         return ID;
      } else if ("versionId".equals(filterName)) {
         return VERSION_ID;
      } else if ("projectPathString".equals(filterName)) {
         return PROJECT_PATH_STRING;
      } else if ("projectTitle".equals(filterName)) {
         return PROJECT_TITLE;
      } else if ("projectId".equals(filterName)) {
         return PROJECT_ID;
      } else if ("folderTitle".equals(filterName)) {
         return FOLDER_TITLE;
      } else if ("folderId".equals(filterName)) {
         return FOLDER_ID;
      } else if ("folderPathString".equals(filterName)) {
         return FOLDER_PATH_STRING;
      } else if ("currentVersionId".equals(filterName)) {
         return CURRENT_VERSION_ID;
      } else if ("name".equals(filterName)) {
         return NAME;
      } else if ("title".equals(filterName)) {
         return TITLE;
      } else if ("description".equals(filterName)) {
         return DESCRIPTION;
      } else if ("createdBy".equals(filterName)) {
         return CREATED_BY;
      } else if ("lastModifiedBy".equals(filterName)) {
         return LAST_MODIFIED_BY;
      } else if ("lastModifiedByFullName".equals(filterName)) {
         return LAST_MODIFIED_BY_FULL_NAME;
      } else if ("versionCreatedBy".equals(filterName)) {
         return VERSION_CREATED_BY;
      } else if ("versionStatus".equals(filterName)) {
         return VERSION_STATUS;
      } else if ("versionComment".equals(filterName)) {
         return VERSION_COMMENT;
      } else if ("versionCreatedByFullname".equals(filterName)) {
         return VERSION_CREATED_BY_FULLNAME;
      } else if ("mimeType".equals(filterName)) {
         return MIME_TYPE;
      } else if ("fileName".equals(filterName)) {
         return FILE_NAME;
      } else if ("storedFileUrl".equals(filterName)) {
         return STORED_FILE_URL;
      } else if ("monitoringUserId".equals(filterName)) {
         return MONITORING_USER_ID;
      } else {
         return super.getStringFilterable(filterName);
      }
   }

   // Must stay in step with getStringFilterable. The names are all distinct, so the order of
   // branches does not change the result, but every name added there needs a matching branch here.
   @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
   public boolean isStringFilterable(String filterName) {
      if ("id".equals(filterName)) {
         return true;
      } else if ("versionId".equals(filterName)) {
         return true;
      } else if ("projectPathString".equals(filterName)) {
         return true;
      } else if ("projectTitle".equals(filterName)) {
         return true;
      } else if ("projectId".equals(filterName)) {
         return true;
      } else if ("folderTitle".equals(filterName)) {
         return true;
      } else if ("folderId".equals(filterName)) {
         return true;
      } else if ("folderPathString".equals(filterName)) {
         return true;
      } else if ("currentVersionId".equals(filterName)) {
         return true;
      } else if ("name".equals(filterName)) {
         return true;
      } else if ("title".equals(filterName)) {
         return true;
      } else if ("description".equals(filterName)) {
         return true;
      } else if ("createdBy".equals(filterName)) {
         return true;
      } else if ("lastModifiedBy".equals(filterName)) {
         return true;
      } else if ("lastModifiedByFullName".equals(filterName)) {
         return true;
      } else if ("versionCreatedBy".equals(filterName)) {
         return true;
      } else if ("versionStatus".equals(filterName)) {
         return true;
      } else if ("versionComment".equals(filterName)) {
         return true;
      } else if ("versionCreatedByFullname".equals(filterName)) {
         return true;
      } else if ("mimeType".equals(filterName)) {
         return true;
      } else if ("fileName".equals(filterName)) {
         return true;
      } else if ("storedFileUrl".equals(filterName)) {
         return true;
      } else if ("monitoringUserId".equals(filterName)) {
         return true;
      } else {
         return super.isStringFilterable(filterName);
      }
   }

   // Only a StringFilterable: it has no primary key or object type and is never returned by
   // getSearchFilterable.
   public static final IdFilter ID = new IdFilter();

   // Like the other string-only filters below, it supplies just a field name and the shared four
   // operation codes.
   private static class IdFilter implements StringFilterable {

      public String getFieldName() {
         return "id";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // String-only filter on "versionId", the same field name that the search filters use as their
   // key.
   public static final VersionIdFilter VERSION_ID = new VersionIdFilter();

   private static class VersionIdFilter implements StringFilterable {

      public String getFieldName() {
         return "versionId";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Implements both interfaces, so this one instance answers both getStringFilterable and
   // getSearchFilterable for "projectPathString".
   public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

   private static class ProjectPathStringFilter implements StringFilterable, SearchFilterable {

      public String getFieldName() {
         return "projectPathString";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }

      /**
       * Uses the same "versionId" key as the other field-level search filters.
       */
      public String getPrimaryKeyName() {
         return "versionId";
      }

      /**
       * Null object type, matching the other field-level search filters.
       */
      public ObjectType getObjectType() {
         return null;
      }
   }

   // String-only filter bound to "projectTitle"; it is not searchable.
   public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

   private static class ProjectTitleFilter implements StringFilterable {

      public String getFieldName() {
         return "projectTitle";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // String-only filter bound to "projectId".
   public static final ProjectIdFilter PROJECT_ID = new ProjectIdFilter();

   private static class ProjectIdFilter implements StringFilterable {

      public String getFieldName() {
         return "projectId";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // String-only filter bound to "folderTitle".
   public static final FolderTitleFilter FOLDER_TITLE = new FolderTitleFilter();

   private static class FolderTitleFilter implements StringFilterable {

      public String getFieldName() {
         return "folderTitle";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // String-only filter bound to "folderId".
   public static final FolderIdFilter FOLDER_ID = new FolderIdFilter();

   private static class FolderIdFilter implements StringFilterable {

      public String getFieldName() {
         return "folderId";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Like PROJECT_PATH_STRING, it implements both interfaces and is the single object returned for
   // "folderPathString" by both the string and the search lookups.
   public static final FolderPathStringFilter FOLDER_PATH_STRING = new FolderPathStringFilter();

   private static class FolderPathStringFilter implements StringFilterable, SearchFilterable {

      public String getFieldName() {
         return "folderPathString";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }

      public String getPrimaryKeyName() {
         return "versionId";
      }

      public ObjectType getObjectType() {
         return null;
      }
   }

   // String-only filter bound to "currentVersionId".
   public static final CurrentVersionIdFilter CURRENT_VERSION_ID = new CurrentVersionIdFilter();

   private static class CurrentVersionIdFilter implements StringFilterable {

      public String getFieldName() {
         return "currentVersionId";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // String-only filter bound to "createdBy".
   public static final CreatedByFilter CREATED_BY = new CreatedByFilter();

   private static class CreatedByFilter implements StringFilterable {

      public String getFieldName() {
         return "createdBy";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // String-only filter bound to "lastModifiedBy".
   public static final LastModifiedByFilter LAST_MODIFIED_BY = new LastModifiedByFilter();

   private static class LastModifiedByFilter implements StringFilterable {

      public String getFieldName() {
         return "lastModifiedBy";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // Spelled with a capital "N" in "FullName"; compare VERSION_CREATED_BY_FULLNAME.
   public static final LastModifiedByFullNameFilter LAST_MODIFIED_BY_FULL_NAME = new LastModifiedByFullNameFilter();

   private static class LastModifiedByFullNameFilter implements StringFilterable {

      public String getFieldName() {
         return "lastModifiedByFullName";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // String-only filter bound to "monitoringUserId"; it is the last name getStringFilterable
   // checks before deferring.
   public static final MonitoringUserIdFilter MONITORING_USER_ID = new MonitoringUserIdFilter();

   private static class MonitoringUserIdFilter implements StringFilterable {

      public String getFieldName() {
         return "monitoringUserId";
      }

      public int[] getStringFilterOperations() {
         return new int[]{
               2,
               3,
               1,
               6
         };
      }
   }

   // The FieldValueFilters //

   @SuppressWarnings("ReturnOfNull")
   public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
      // No field-value filters are added, so every name is resolved by the superclass.
      return super.getFieldValueFilterable(filterName);
   }

   // Defers entirely, which keeps it consistent with getFieldValueFilterable.
   @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
   public boolean isFieldValueFilterable(String filterName) {
      return super.isFieldValueFilterable(filterName);
   }

   // The BooleanFilters //

   @SuppressWarnings("ReturnOfNull")
   public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
      // No boolean filters are added for documents.
      return super.getBooleanFilterable(filterName);
   }

   // Defers entirely, which keeps it consistent with getBooleanFilterable.
   @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
   public boolean isBooleanFilterable(String filterName) {
      return super.isBooleanFilterable(filterName);
   }

   // Defers entirely to the superclass; this class registers no object-type filter names of its
   // own.
   @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
   public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
      return super.getObjectTypeFilterable(filterName);
   }

   // Defers entirely, which keeps it consistent with getObjectTypeFilterable.
   public boolean isObjectTypeFilterable(String filterName) {
      return super.isObjectTypeFilterable(filterName);
   }
}
