/*
 * Holds study records grouped by date: the envelope's data is a list of DataBean, each DataBean
 * holds a date string and the chapters studied, and each chapter holds its sections.
 * ChapterListBean and SectionListBean implement Android's Parcelable, so a chapter and its
 * sections can be written to a Parcel and rebuilt from it. The envelope and DataBean do not
 * implement it. For each of the two Parcelable classes, writeToParcel and its Parcel constructor
 * must handle the fields in the same order and with the same types, because a Parcel stores only a
 * sequence of values and no field names.
 */
package com.example.administrator.livezhengren.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Here data is a list of per-date groups rather than one object; statusCode and message are only
 * stored.
 */
public class ResponseExamStudyRecordEntity {

	private String message;
	private int statusCode;

	private List<DataBean> data;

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

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public static class DataBean {
		/**
		 * Kept as a String with no parsing, so ordering DataBean entries by date depends on the
		 * caller and on the string's format.
		 */
		private String date;

		private List<ChapterListBean> chapterList;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public List<ChapterListBean> getChapterList() {
			return chapterList;
		}

		public void setChapterList(List<ChapterListBean> chapterList) {
			this.chapterList = chapterList;
		}

		/**
		 * Its only constructor takes a Parcel, so Java supplies no no-argument constructor.
		 * Outside this package and subclasses, instances come from CREATOR.
		 */
		public static class ChapterListBean implements Parcelable {
			private String chapterCategoryName;
			private String chapterCourseName;
			private String chapterHard;
			private int chapterId;
			private String chapterName;
			private String chapterPurposeName;
			private String chapterTeacherName;

			private List<SectionListBean> sectionList;

			/**
			 * Reads in exactly the order writeToParcel writes: three Strings, one int, three
			 * Strings, then the typed list. Reading chapterId one slot early would misread it and
			 * shift every later field.
			 */
			protected ChapterListBean(Parcel in) {
				chapterCategoryName = in.readString();
				chapterCourseName = in.readString();
				chapterHard = in.readString();
				chapterId = in.readInt();
				chapterName = in.readString();
				chapterPurposeName = in.readString();
				chapterTeacherName = in.readString();
				// Rebuilds each element through SectionListBean.CREATOR. When writeTypedList was
				// given a null list, this returns null, so sectionList can still be null after a
				// round trip.
				sectionList = in.createTypedArrayList(SectionListBean.CREATOR);
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(chapterCategoryName);
				dest.writeString(chapterCourseName);
				dest.writeString(chapterHard);
				dest.writeInt(chapterId);
				dest.writeString(chapterName);
				dest.writeString(chapterPurposeName);
				dest.writeString(chapterTeacherName);
				// Writes the element count, then calls each element's own writeToParcel, whose
				// order must match SectionListBean's Parcel constructor.
				dest.writeTypedList(sectionList);
			}

			@Override
			public int describeContents() {
				// Returning 0 declares that no special objects such as file descriptors are
				// inside.
				return 0;
			}

			/**
			 * Android locates this field by the exact name CREATOR, so it must stay public static
			 * final. newArray only allocates an array of the given size, filled with nulls.
			 */
			public static final Creator<ChapterListBean> CREATOR = new Creator<ChapterListBean>() {
				@Override
				public ChapterListBean createFromParcel(Parcel in) {
					return new ChapterListBean(in);
				}

				@Override
				public ChapterListBean[] newArray(int size) {
					return new ChapterListBean[size];
				}
			};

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
			 * Parcelable so that ChapterListBean can nest it in its own parcel through
			 * writeTypedList and createTypedArrayList.
			 */
			public static class SectionListBean implements Parcelable{
				private String sectionChapterName;
				private String sectionCourseName;
				private int sectionExamScore;
				private int sectionExamTimes;
				private int sectionId;
				private String sectionName;
				private String sectionPurposeName;
				private int sectionRankNum;

				/**
				 * Layout is String, String, int, int, int, String, String, int. Swapping the reads
				 * of sectionExamScore and sectionExamTimes would raise no error: since both are
				 * ints, a score of 80 after 3 attempts would quietly come back as a score of 3
				 * after 80.
				 */
				protected SectionListBean(Parcel in) {
					sectionChapterName = in.readString();
					sectionCourseName = in.readString();
					sectionExamScore = in.readInt();
					sectionExamTimes = in.readInt();
					sectionId = in.readInt();
					sectionName = in.readString();
					sectionPurposeName = in.readString();
					sectionRankNum = in.readInt();
				}

				@Override
				public void writeToParcel(Parcel dest, int flags) {
					// Keep this order in step with the constructor above; a field added here must
					// be read at the same position there, or every later field shifts.
					dest.writeString(sectionChapterName);
					dest.writeString(sectionCourseName);
					dest.writeInt(sectionExamScore);
					dest.writeInt(sectionExamTimes);
					dest.writeInt(sectionId);
					dest.writeString(sectionName);
					dest.writeString(sectionPurposeName);
					dest.writeInt(sectionRankNum);
				}

				@Override
				public int describeContents() {
					return 0;
				}

				/**
				 * Same naming rule as ChapterListBean.CREATOR; ChapterListBean passes this creator
				 * when it rebuilds its sectionList.
				 */
				public static final Creator<SectionListBean> CREATOR = new Creator<SectionListBean>() {
					@Override
					public SectionListBean createFromParcel(Parcel in) {
						return new SectionListBean(in);
					}

					@Override
					public SectionListBean[] newArray(int size) {
						return new SectionListBean[size];
					}
				};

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

				public String getSectionPurposeName() {
					return sectionPurposeName;
				}

				public void setSectionPurposeName(String sectionPurposeName) {
					this.sectionPurposeName = sectionPurposeName;
				}

				public int getSectionRankNum() {
					return sectionRankNum;
				}

				public void setSectionRankNum(int sectionRankNum) {
					this.sectionRankNum = sectionRankNum;
				}
			}
		}
	}
}
