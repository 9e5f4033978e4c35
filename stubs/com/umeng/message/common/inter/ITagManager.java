// Stand-in for Umeng push's com.umeng.message.common.inter.ITagManager (not served): the result of a tag
// call.
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
        public final String status;

        public Result(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "Result{status=" + status + "}";
        }
    }
}
