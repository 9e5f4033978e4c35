/*
 * Holds a student's exam record as plain mutable objects: an envelope with a status code and
 * message wraps a DataBean. That DataBean pairs one chapter summary, SectionHistoryBean with its
 * SectionListBean entries, with a list of past attempts, OnlineHistoryBean. The two parts sit side
 * by side with no link between them in code, so any matching, for example by sectionId, is left to
 * callers. Every member only stores or returns a field, so ints start at 0, references start at
 * null, and lists are held by reference.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Envelope type: statusCode and message are kept apart from data, and nothing here acts on them.
 */
public class ResponseExamMainRecordEntity {

	private DataBean data;
	private String message;
	private int statusCode;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public static class DataBean {

		/**
		 * A single object rather than a list, so one DataBean holds the summary of one chapter
		 * only.
		 */
		private SectionHistoryBean sectionHistory;

		/**
		 * Independent of sectionHistory, and null when never set, so code iterating over it needs
		 * a null check first.
		 */
		private List<OnlineHistoryBean> onlineHistory;

		public SectionHistoryBean getSectionHistory() {
			return sectionHistory;
		}

		public void setSectionHistory(SectionHistoryBean sectionHistory) {
			this.sectionHistory = sectionHistory;
		}

		public List<OnlineHistoryBean> getOnlineHistory() {
			return onlineHistory;
		}

		public void setOnlineHistory(List<OnlineHistoryBean> onlineHistory) {
			this.onlineHistory = onlineHistory;
		}

		/**
		 * Chapter summary. chapterExamProportion is an int and chapterHard is a String; neither is
		 * parsed or range-checked here.
		 */
		public static class SectionHistoryBean {
			private String chapterCategoryName;
			private String chapterCourseName;
			private int chapterExamProportion;
			private String chapterHard;
			private int chapterId;
			private String chapterName;
			private String chapterPurposeName;
			private String chapterTeacherName;

			/**
			 * The list is kept by reference, so changes made through getSectionList show up in
			 * this object and in any other holder of it.
			 */
			private List<SectionListBean> sectionList;

			public String getChapterCategoryName() {
				return chapterCategoryName;
			}

			public void setChapterCategoryName(String chapterCategoryName) {
				this.chapterCategoryName = chapterCategoryName;
			}

			public String getChapterCourseName() {
				return chapterCourseName;
			}

			public void setChapterCourseName(String chapterCourseName) {
				this.chapterCourseName = chapterCourseName;
			}

			public int getChapterExamProportion() {
				return chapterExamProportion;
			}

			public void setChapterExamProportion(int chapterExamProportion) {
				this.chapterExamProportion = chapterExamProportion;
			}

			public String getChapterHard() {
				return chapterHard;
			}

			public void setChapterHard(String chapterHard) {
				this.chapterHard = chapterHard;
			}

			public int getChapterId() {
				return chapterId;
			}

			public void setChapterId(int chapterId) {
				this.chapterId = chapterId;
			}

			public String getChapterName() {
				return chapterName;
			}

			public void setChapterName(String chapterName) {
				this.chapterName = chapterName;
			}

			public String getChapterPurposeName() {
				return chapterPurposeName;
			}

			public void setChapterPurposeName(String chapterPurposeName) {
				this.chapterPurposeName = chapterPurposeName;
			}

			public String getChapterTeacherName() {
				return chapterTeacherName;
			}

			public void setChapterTeacherName(String chapterTeacherName) {
				this.chapterTeacherName = chapterTeacherName;
			}

			public List<SectionListBean> getSectionList() {
				return sectionList;
			}

			public void setSectionList(List<SectionListBean> sectionList) {
				this.sectionList = sectionList;
			}

			/**
			 * Per-section progress. sectionExamNum and sectionFinishedNum are stored
			 * independently, so any ratio is the caller's work: 3 finished of 10 computed as 3 /
			 * 10 in int arithmetic gives 0, so a fraction or percentage needs floating point or a
			 * multiply first. No rule here keeps finished at or below the total.
			 */
			public static class SectionListBean {
				private String sectionChapterName;
				private String sectionCourseName;
				private int sectionExamNum;
				private int sectionFinishedNum;
				private int sectionId;
				private String sectionName;
				private String sectionPurposeName;

				public String getSectionChapterName() {
					return sectionChapterName;
				}

				public void setSectionChapterName(String sectionChapterName) {
					this.sectionChapterName = sectionChapterName;
				}

				public String getSectionCourseName() {
					return sectionCourseName;
				}

				public void setSectionCourseName(String sectionCourseName) {
					this.sectionCourseName = sectionCourseName;
				}

				public int getSectionExamNum() {
					return sectionExamNum;
				}

				public void setSectionExamNum(int sectionExamNum) {
					this.sectionExamNum = sectionExamNum;
				}

				public int getSectionFinishedNum() {
					return sectionFinishedNum;
				}

				public void setSectionFinishedNum(int sectionFinishedNum) {
					this.sectionFinishedNum = sectionFinishedNum;
				}

				public int getSectionId() {
					return sectionId;
				}

				public void setSectionId(int sectionId) {
					this.sectionId = sectionId;
				}

				public String getSectionName() {
					return sectionName;
				}

				public void setSectionName(String sectionName) {
					this.sectionName = sectionName;
				}

				public String getSectionPurposeName() {
					return sectionPurposeName;
				}

				public void setSectionPurposeName(String sectionPurposeName) {
					this.sectionPurposeName = sectionPurposeName;
				}
			}
		}

		/**
		 * One past attempt at a section, flattened: chapter and course appear as name strings
		 * rather than nested objects, so each entry stands alone.
		 */
		public static class OnlineHistoryBean {
			private String chapterName;
			private String courseName;
			/**
			 * createtime and timeDesc are both Strings held as set, with no date parsing or
			 * formatting here, so sorting entries by time needs the caller to parse createtime.
			 */
			private String createtime;
			/**
			 * Stored per attempt and independent of the field with the same name in
			 * SectionListBean; nothing keeps the two equal.
			 */
			private int sectionExamNum;
			/**
			 * Score, attempt count and rank are separate ints, and none is derived from another in
			 * this class.
			 */
			private int sectionExamScore;
			private int sectionExamTimes;
			private int sectionId;
			private String sectionName;
			private int sectionRankNum;
			/**
			 * studentId is carried on each entry rather than once on DataBean.
			 */
			private int studentId;
			private String timeDesc;

			public String getChapterName() {
				return chapterName;
			}

			public void setChapterName(String chapterName) {
				this.chapterName = chapterName;
			}

			public String getCourseName() {
				return courseName;
			}

			public void setCourseName(String courseName) {
				this.courseName = courseName;
			}

			public String getCreatetime() {
				return createtime;
			}

			public void setCreatetime(String createtime) {
				this.createtime = createtime;
			}

			public int getSectionExamNum() {
				return sectionExamNum;
			}

			public void setSectionExamNum(int sectionExamNum) {
				this.sectionExamNum = sectionExamNum;
			}

			public int getSectionExamScore() {
				return sectionExamScore;
			}

			public void setSectionExamScore(int sectionExamScore) {
				this.sectionExamScore = sectionExamScore;
			}

			public int getSectionExamTimes() {
				return sectionExamTimes;
			}

			public void setSectionExamTimes(int sectionExamTimes) {
				this.sectionExamTimes = sectionExamTimes;
			}

			public int getSectionId() {
				return sectionId;
			}

			public void setSectionId(int sectionId) {
				this.sectionId = sectionId;
			}

			public String getSectionName() {
				return sectionName;
			}

			public void setSectionName(String sectionName) {
				this.sectionName = sectionName;
			}

			public int getSectionRankNum() {
				return sectionRankNum;
			}

			public void setSectionRankNum(int sectionRankNum) {
				this.sectionRankNum = sectionRankNum;
			}

			public int getStudentId() {
				return studentId;
			}

			public void setStudentId(int studentId) {
				this.studentId = studentId;
			}

			public String getTimeDesc() {
				return timeDesc;
			}

			public void setTimeDesc(String timeDesc) {
				this.timeDesc = timeDesc;
			}
		}
	}
}
