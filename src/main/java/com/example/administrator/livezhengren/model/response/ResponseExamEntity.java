/*
 * Holds one section's exam data as plain mutable objects: an envelope with a status code and
 * message wraps a DataBean describing the section, and the DataBean holds a list of ExamListBean
 * questions. Each question carries its options and tags, and it can also carry a further list of
 * ExamListBean, so the questions form a tree of any depth. No method does more than store or
 * return a field. Every field stays 0 or null until its setter runs, and lists are kept by
 * reference rather than copied.
 */
package com.example.administrator.livezhengren.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope type: statusCode and message are stored beside data, but nothing here checks them, so
 * the caller decides whether data is usable. data stays null if it is never set.
 */
public class ResponseExamEntity {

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

	/**
	 * Section header plus its questions. sectionExamNum and sectionExamTime are independent ints
	 * and are not derived from examList, so sectionExamNum can differ from examList.size().
	 */
	public static class DataBean {

		private int sectionChapter;
		private String sectionChapterName;
		private String sectionCourseName;
		private int sectionExamNum;
		private int sectionExamTime;
		private int sectionId;
		private String sectionName;
		private String sectionPurposeName;
		/**
		 * The setter stores this reference and the getter returns it, so edits made through
		 * getExamList are seen by every holder of this DataBean.
		 */
		private List<ExamListBean> examList;

		public int getSectionChapter() {
			return sectionChapter;
		}

		public void setSectionChapter(int sectionChapter) {
			this.sectionChapter = sectionChapter;
		}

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

		public int getSectionExamTime() {
			return sectionExamTime;
		}

		public void setSectionExamTime(int sectionExamTime) {
			this.sectionExamTime = sectionExamTime;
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

		public List<ExamListBean> getExamList() {
			return examList;
		}

		public void setExamList(List<ExamListBean> examList) {
			this.examList = examList;
		}

		/**
		 * One question. Counters such as answerStudentNum, examRightNum, examErrorNum and
		 * examCollectNum are separate stored values, and none is recomputed when another changes.
		 */
		public static class ExamListBean {

			private int answerStudentNum;
			/**
			 * Typed Object, so any value can be stored here; callers must check the runtime type
			 * before casting, or the cast fails with ClassCastException.
			 */
			private Object categoryIds;
			private String examAnswer;
			private int examCollectNum;
			/**
			 * Also typed Object, with the same casting rule as categoryIds; no date handling
			 * happens here.
			 */
			private Object examCreateTime;
			private int examErrorNum;
			private int examId;
			private String examNote;
			private String examPoint;
			private String examResolution;
			private String examResolutionVideo;
			private int examRightNum;
			private String examSectionName;
			private String examTitle;
			private int examType;
			private String examVoiceUrl;
			/**
			 * isCollect and isSingle are plain ints; no set of accepted values is enforced.
			 */
			private int isCollect;
			private int isSingle;
			/**
			 * An int, so a fraction cannot be held; 2 right out of 3 can only be stored as a whole
			 * number such as 66 or 67, whichever the setter's caller passes.
			 */
			private int rightRate;
			/**
			 * studentAnswer and examAnswer are both plain Strings, and no comparison between them
			 * happens in this class.
			 */
			private String studentAnswer;
			/**
			 * Same type as the enclosing list, so a question can hold child questions. Recursive
			 * walks must stop on a null or empty list, and a list that contains one of its own
			 * ancestors would recurse without end.
			 */
			private List<ExamListBean> examList;
			private List<OptionListBean> optionList;
			private List<TagListBean> tagList;

			public int getAnswerStudentNum() {
				return answerStudentNum;
			}

			public void setAnswerStudentNum(int answerStudentNum) {
				this.answerStudentNum = answerStudentNum;
			}

			public Object getCategoryIds() {
				return categoryIds;
			}

			public void setCategoryIds(Object categoryIds) {
				this.categoryIds = categoryIds;
			}

			public String getExamAnswer() {
				return examAnswer;
			}

			public void setExamAnswer(String examAnswer) {
				this.examAnswer = examAnswer;
			}

			public int getExamCollectNum() {
				return examCollectNum;
			}

			public void setExamCollectNum(int examCollectNum) {
				this.examCollectNum = examCollectNum;
			}

			public Object getExamCreateTime() {
				return examCreateTime;
			}

			public void setExamCreateTime(Object examCreateTime) {
				this.examCreateTime = examCreateTime;
			}

			public int getExamErrorNum() {
				return examErrorNum;
			}

			public void setExamErrorNum(int examErrorNum) {
				this.examErrorNum = examErrorNum;
			}

			public int getExamId() {
				return examId;
			}

			public void setExamId(int examId) {
				this.examId = examId;
			}

			public String getExamNote() {
				return examNote;
			}

			public void setExamNote(String examNote) {
				this.examNote = examNote;
			}

			public String getExamPoint() {
				return examPoint;
			}

			public void setExamPoint(String examPoint) {
				this.examPoint = examPoint;
			}

			public String getExamResolution() {
				return examResolution;
			}

			public void setExamResolution(String examResolution) {
				this.examResolution = examResolution;
			}

			public String getExamResolutionVideo() {
				return examResolutionVideo;
			}

			public void setExamResolutionVideo(String examResolutionVideo) {
				this.examResolutionVideo = examResolutionVideo;
			}

			public int getExamRightNum() {
				return examRightNum;
			}

			public void setExamRightNum(int examRightNum) {
				this.examRightNum = examRightNum;
			}

			public String getExamSectionName() {
				return examSectionName;
			}

			public void setExamSectionName(String examSectionName) {
				this.examSectionName = examSectionName;
			}

			public String getExamTitle() {
				return examTitle;
			}

			public void setExamTitle(String examTitle) {
				this.examTitle = examTitle;
			}

			public int getExamType() {
				return examType;
			}

			public void setExamType(int examType) {
				this.examType = examType;
			}

			public String getExamVoiceUrl() {
				return examVoiceUrl;
			}

			public void setExamVoiceUrl(String examVoiceUrl) {
				this.examVoiceUrl = examVoiceUrl;
			}

			public int getIsCollect() {
				return isCollect;
			}

			public void setIsCollect(int isCollect) {
				this.isCollect = isCollect;
			}

			public int getIsSingle() {
				return isSingle;
			}

			public void setIsSingle(int isSingle) {
				this.isSingle = isSingle;
			}

			public int getRightRate() {
				return rightRate;
			}

			public void setRightRate(int rightRate) {
				this.rightRate = rightRate;
			}

			public String getStudentAnswer() {
				return studentAnswer;
			}

			public void setStudentAnswer(String studentAnswer) {
				this.studentAnswer = studentAnswer;
			}

			public List<ExamListBean> getExamList() {
				return examList;
			}

			public void setExamList(List<ExamListBean> examList) {
				this.examList = examList;
			}

			public List<OptionListBean> getOptionList() {
				return optionList;
			}

			public void setOptionList(List<OptionListBean> optionList) {
				this.optionList = optionList;
			}

			public List<TagListBean> getTagList() {
				return tagList;
			}

			public void setTagList(List<TagListBean> tagList) {
				this.tagList = tagList;
			}

			/**
			 * Implements Serializable without a serialVersionUID, so Java computes one from the
			 * class shape. Adding, removing or retyping a field changes that value, and copies
			 * serialized earlier then fail to read back. Of the classes in this file, only this
			 * one and TagListBean implement Serializable.
			 */
			public static class OptionListBean implements Serializable {

				private int id;
				private int optionExam;
				/**
				 * Stored as an int rather than a boolean, with no range enforced here.
				 */
				private int optionIsRight;
				private String optionName;

				public int getId() {
					return id;
				}

				public void setId(int id) {
					this.id = id;
				}

				public int getOptionExam() {
					return optionExam;
				}

				public void setOptionExam(int optionExam) {
					this.optionExam = optionExam;
				}

				public int getOptionIsRight() {
					return optionIsRight;
				}

				public void setOptionIsRight(int optionIsRight) {
					this.optionIsRight = optionIsRight;
				}

				public String getOptionName() {
					return optionName;
				}

				public void setOptionName(String optionName) {
					this.optionName = optionName;
				}
			}

			/**
			 * Holds categoryId and examId as plain ints with no object links, so matching a tag to
			 * a category or to an ExamListBean is up to callers. It has the same serialVersionUID
			 * rule as OptionListBean.
			 */
			public static class TagListBean implements Serializable {

				private int categoryId;
				private String categoryName;
				private int examId;
				private int id;

				public int getCategoryId() {
					return categoryId;
				}

				public void setCategoryId(int categoryId) {
					this.categoryId = categoryId;
				}

				public String getCategoryName() {
					return categoryName;
				}

				public void setCategoryName(String categoryName) {
					this.categoryName = categoryName;
				}

				public int getExamId() {
					return examId;
				}

				public void setExamId(int examId) {
					this.examId = examId;
				}

				public int getId() {
					return id;
				}

				public void setId(int id) {
					this.id = id;
				}
			}
		}
	}
}
