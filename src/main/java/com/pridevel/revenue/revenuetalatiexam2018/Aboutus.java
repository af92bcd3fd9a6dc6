/*
 * Fills an about screen. Five TextViews get their text from string resources, and a sixth gets an
 * HTML block of icon credits, a license note and a policy link. That block is turned into styled
 * text whose anchors respond to taps.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class Aboutus extends AppCompatActivity {
    TextView AboutMsg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        TextView aboutus = (TextView) findViewById(R.id.aboutus);
        AboutMsg = (TextView)findViewById(R.id.aboutMsg);
        TextView appabout= (TextView) findViewById(R.id.aboutapp);
        TextView Appaboutmsg= (TextView) findViewById(R.id.aboutappMsg);
        TextView Icondownload= (TextView) findViewById(R.id.IconCredit);

        TextView Credittxt=(TextView)findViewById(R.id.creditName);
        aboutus.setText(R.string.aboutus);
        AboutMsg.setText(R.string.aboutMsg);
        appabout.setText(R.string.aboapp);
        Appaboutmsg.setText(R.string.aboutApp);
        Icondownload.setText(R.string.creditIcons);
        // LinkMovementMethod lets taps on the anchors made by Html.fromHtml open their targets;
        // without it the links would render but do nothing when touched.
        Credittxt.setClickable(true);
        Credittxt.setMovementMethod(LinkMovementMethod.getInstance());
        // Anchor tags carry the link targets and br tags break the lines; Html.fromHtml reads only
        // the href of each anchor, so the target and title attributes have no effect.
        String text = "Icon Download from <a href='https://www.flaticon.com' target='_blank'> Flaticon </a>"
                +"<br>Icons made by <a href='https://www.flaticon.com/authors/roundicons' target='_blank'> Roundicons </a><br> " +
                "Icons made by <a href='http://www.freepik.com' title='Freepik'>Freepik</a>" +
                "<br>Icon made by<a href='https://www.flaticon.com/authors/vectors-market' title='Vectors Market'>Vectors Market</a>" +
                "<br>Icons made by <a href='https://www.flaticon.com/authors/smashicons' title='Smashicons'>Smashicons</a>"+
                " Icons made by <a href='https://www.flaticon.com/authors/marko-petrovski' title='Marko Petrovski'>Marko Petrovski</a> " +
                "from <a href='https://www.flaticon.com/' title='Flaticon'>www.flaticon.com</a>"
                +"<br>Icons made by <a href='http://www.freepik.com' title='Freepik'>Freepik</a> from <a href='https://www.flaticon.com/' title='Flaticon'>www.flaticon.com</a>" +
                "<br><br>Is licensed by <a href='http://creativecommons.org/licenses/by/3.0/' title='Creative Commons BY 3.0' target='_blank'>CC 3.0 BY</a><br> "+
                "<br><center><a href='https://policy.example/app-privacy-policy' title='App Policy' target='_blank'>App Privecy Policy</a></center>";
        // The one-argument Html.fromHtml uses the legacy parsing mode, and the Spanned it returns
        // keeps one link span per anchor for the movement method set above to act on.
        Credittxt.setText(Html.fromHtml(text));
    }
}
