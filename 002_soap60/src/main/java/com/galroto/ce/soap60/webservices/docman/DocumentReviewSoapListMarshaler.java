/*
 * Turns server review listings into SOAP review rows by fetching each review again through
 * DocumentService. As a result, every row carries the full review data and its reviewers'
 * usernames instead of only the listing's columns. The three public overloads differ only in the
 * row type they iterate: each passes the review id and document id to marshalReview, then toList
 * packs the rows into an array. All methods are static and share no state, but each review costs
 * three service calls under the given session key.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.document.service.DocumentService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.core.InvalidPathException;
import com.jalvinex.sf.server.services.docman.CreatedReviewList;
import com.jalvinex.sf.server.services.docman.CreatedReviewRow;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewList;
import com.jalvinex.sf.server.services.docman.DocumentReviewRow;
import com.jalvinex.sf.server.services.docman.OutstandingReviewList;
import com.jalvinex.sf.server.services.docman.OutstandingReviewRow;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a {@link DocumentReviewSoapList} from any of the three review listings (a document's
 * reviews, the outstanding reviews of a user, the reviews a user created). Each review's data and
 * reviewers are read from the document service.
 */
public class DocumentReviewSoapListMarshaler {

    /**
     * Rows come out in the listing's iteration order. For example, a listing of 4 reviews makes 12
     * service calls: data, required reviewers and optional reviewers for each review.
     */
    public static DocumentReviewSoapList marshalDocumentReviewList(DocumentService docMan,
            UserSessionKey sessionKey, DocumentReviewList reviews) throws PermissionDeniedException {
        List soapRows = new ArrayList();
        for (Iterator i = reviews.iterator(); i.hasNext();) {
            DocumentReviewRow row = (DocumentReviewRow) i.next();
            soapRows.add(marshalReview(docMan, sessionKey, row.getId(), row.getDocumentId()));
        }
        return toList(soapRows);
    }

    public static DocumentReviewSoapList marshalDocumentReviewList(DocumentService docMan,
            UserSessionKey sessionKey, OutstandingReviewList reviews) throws PermissionDeniedException {
        List soapRows = new ArrayList();
        for (Iterator i = reviews.iterator(); i.hasNext();) {
            OutstandingReviewRow row = (OutstandingReviewRow) i.next();
            soapRows.add(marshalReview(docMan, sessionKey, row.getId(), row.getDocumentId()));
        }
        return toList(soapRows);
    }

    public static DocumentReviewSoapList marshalDocumentReviewList(DocumentService docMan,
            UserSessionKey sessionKey, CreatedReviewList reviews) throws PermissionDeniedException {
        List soapRows = new ArrayList();
        for (Iterator i = reviews.iterator(); i.hasNext();) {
            CreatedReviewRow row = (CreatedReviewRow) i.next();
            soapRows.add(marshalReview(docMan, sessionKey, row.getId(), row.getDocumentId()));
        }
        return toList(soapRows);
    }

    /**
     * toArray with a zero-length typed array returns an array of exactly the right size and
     * runtime type. An empty listing therefore yields an empty array rather than null, and the
     * cast cannot fail.
     */
    private static DocumentReviewSoapList toList(List soapRows) {
        DocumentReviewSoapList soapList = new DocumentReviewSoapList();
        soapList.setDataRows((DocumentReviewSoapRow[]) soapRows.toArray(new DocumentReviewSoapRow[0]));
        return soapList;
    }

    private static DocumentReviewSoapRow marshalReview(DocumentService docMan, UserSessionKey sessionKey,
            DocumentReviewKey reviewId, DocumentKey documentId) throws PermissionDeniedException {
        DocumentReviewDO review;
        // NoSuchObjectException and InvalidPathException are wrapped in SfSystemException, which
        // this method does not declare, so it must be unchecked. PermissionDeniedException
        // propagates to the caller unchanged.
        try {
            review = docMan.getDocumentReviewData(reviewId, sessionKey);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        } catch (InvalidPathException e) {
            throw new SfSystemException(e);
        }
        DocumentReviewSoapRow soapRow = new DocumentReviewSoapRow();
        // The document id may be null and then stays null in the row; the review id is
        // dereferenced directly.
        soapRow.setId(reviewId.getGuid());
        soapRow.setDocumentId(documentId == null ? null : documentId.getGuid());
        soapRow.setTitle(review.getTitle());
        soapRow.setDescription(review.getDescription());
        soapRow.setDocumentVersion(review.getDocumentVersion());
        soapRow.setDueDate(review.getDueDate());
        soapRow.setEndDate(review.getEndDate());
        soapRow.setStatus(review.getStatus());
        // Reviewers are fetched after the review data. If either fetch throws, the exception
        // leaves the whole listing call, and the rows built so far are dropped with it.
        soapRow.setRequiredReviewers(usernames(docMan.getRequiredReviewers(reviewId, sessionKey)));
        soapRow.setOptionalReviewers(usernames(docMan.getOptionalReviewers(reviewId, sessionKey)));
        return soapRow;
    }

    private static String[] usernames(UserList users) {
        // Reads by index, so the list must support get(i). The array has exactly users.size()
        // entries in list order, and an empty list gives a zero-length array.
        String[] names = new String[users.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((UserRow) users.get(i)).getUsername();
        }
        return names;
    }
}
