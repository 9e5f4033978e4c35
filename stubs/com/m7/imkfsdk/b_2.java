// Stand-in for 7moor's customer-service start helper, shrunk to com.m7.imkfsdk.b_2 in the app's files (the
// real name cannot be told from them): a(context) gives the helper, a(card) sets the product card of the
// next chat, b() opens the chat. There is no 7moor chat server or chat UI here, so b() says that the
// service cannot be reached.
package com.m7.imkfsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.moor.imkf.model.entity.CardInfo;

public class b_2 {
    private static b_2 instance;
    private static CardInfo card;

    private Context context;

    private b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public static void a(CardInfo cardInfo) {
        card = cardInfo;
    }

    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "在线客服暂时无法连接，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
