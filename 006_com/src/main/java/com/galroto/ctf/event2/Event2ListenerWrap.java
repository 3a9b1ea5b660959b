/*
 * Bundles an event listener with its id, rank, filter and topic patterns, and answers whether an
 * event topic matches any of the patterns. The constructor turns each pattern into one of three
 * matchers once, so matchesTopic only walks that array. A "*" pattern matches every topic, a
 * pattern containing ".*" matches by prefix, and anything else needs an exact match.
 */
package com.galroto.ctf.event2;

import com.jalvinex.sf.server.services.event2.Event2Filter;

public class Event2ListenerWrap<T> {
	
	private int mId;
	private int mRank;

	private T mEventListener;   //  actual listener
	private Event2Filter mEventFilter;	//  filter for the event
	
	private String[] mTopics;
	private TopicMatcher[] mTopicMatchers;
	
	
	public Event2ListenerWrap(int id, int rank, T eventListener, Event2Filter eventFilter, String[] topics) {
		// A null topic list means all topics. An empty array, by contrast, builds no matchers, and
		// matchesTopic then returns false for every topic.
		if(topics == null) {
			topics = new String[] { "*" };
		}
		
		mId = id;
		mRank = rank;
		mEventListener = eventListener;
		mEventFilter = eventFilter;
		mTopics = topics;
		
		mTopicMatchers = new TopicMatcher[topics.length];
		for(int i = 0; i < topics.length; i++) {
			String topic = topics[i]; 
			if ("*".equals(topic)) { 
				mTopicMatchers[i] = new GlobalWilcard();
			} else {				
				// Only text before the first ".*" counts, and the dot is kept: "project.*" yields
				// prefix "project.", which matches "project.created" but neither "project" nor
				// "projects.x".
				int pos = topic.indexOf(".*");
				if (pos != -1) {
					// use partial match
					mTopicMatchers[i] = new PartialWilcard(topic.substring(0, pos+1));
				} else {
					// default regular match
					mTopicMatchers[i] = new RegularMatch(topic);
				}
			}
		}
	}
	
	public int getRank() {
		return mRank;
	}

	public T getEventListener() {
		return mEventListener;
	}

	public Event2Filter getEventFilter() {
		return mEventFilter;
	}
	
	public String[] getTopics() {
		return mTopics;
	}

	public int getId() {
		return mId;
	}
	
	/**
	 * Returns on the first matcher that accepts the topic. A null topic throws
	 * NullPointerException unless a global wildcard matcher comes first.
	 */
	public boolean matchesTopic(String topic) {
		boolean result = false;
		for(int i = 0; i < mTopicMatchers.length; i++) {
			if(mTopicMatchers[i].matches(topic)) {
				return true;
			}
		}
		return result;
	}
	
	
	/*
	 * Topic matchers implement the usual prefix.* matching, but we also use * 
	 * alone as a global wildcard.
	 */
	private static interface TopicMatcher{
		public boolean matches(String topic);
	}
	
	private static class GlobalWilcard implements TopicMatcher {
		@Override
		public boolean matches(String topic) {
			return true;
		}
	} 
	
	private static class PartialWilcard implements TopicMatcher {
		private String mPartialTopic;
		public PartialWilcard(String partialTopic) {
			mPartialTopic = partialTopic;
		}

		@Override
		public boolean matches(String topic) {
			return topic.startsWith(mPartialTopic);
		}
	} 
	
	private static class RegularMatch implements TopicMatcher {
		private String mRegularTopic;
		public RegularMatch(String regularTopic) {
			mRegularTopic = regularTopic;
		}

		@Override
		public boolean matches(String topic) {
			return topic.equals(mRegularTopic);
		}
	} 
	
	
}
