/*
 * Renders voter rows: each BaseVoterBean fills a name line, a village/part/serial line, three
 * status text views and a colour swatch, plus a photo loaded from files under photosHome when
 * photos are allowed. The AppInfoBean flags for special search and photos shape each row, as do
 * the label map and typeface held in BaseActivity. getVoterBean indexes the same list the rows
 * come from.
 */
package braralor.member45672.alldata.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.model.AppInfoBean;
import braralor.member45672.alldata.model.BaseVoterBean;
import braralor.member45672.alldata.views.KTBTextView;

public class VoterArrayAdapter extends ArrayAdapter<BaseVoterBean> {
    private Context c;
    private int id;
    private List<BaseVoterBean> voters;
    private String photosHome;
    AppInfoBean appInfo;


    public VoterArrayAdapter(Context context, int voterViewResourceId,
                             List<BaseVoterBean> objects, String photosHome, AppInfoBean appInfo) {
        // R.id.voterName tells ArrayAdapter which text view in the row to use, but getView fills
        // every view itself.
        super(context, voterViewResourceId, R.id.voterName, objects);
        c = context;
        id = voterViewResourceId;
        voters = objects;
        this.photosHome = photosHome;
        this.appInfo = appInfo;
    }

    public BaseVoterBean getVoterBean(int i) {
        return voters.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(id, null);
        }
        final BaseVoterBean voter = voters.get(position);
        if (voter != null) {
            KTBTextView voterName = (KTBTextView) v.findViewById(R.id.voterName);
            KTBTextView srn = (KTBTextView) v.findViewById(R.id.srn);
            ImageView photo = (ImageView) v.findViewById(R.id.photo);
            KTBTextView color = (KTBTextView) v.findViewById(R.id.color);
            KTBTextView mrut = (KTBTextView) v.findViewById(R.id.mrut);
            KTBTextView dubar = (KTBTextView) v.findViewById(R.id.dubar);
            KTBTextView star = (KTBTextView) v.findViewById(R.id.star);

            if (appInfo.isSpecialSearch())
                voterName.setLines(2);
            // This local id hides the layout id field; the lowercased colour string is looked up
            // as a colour resource name, so "Red" looks for "red", and 0 means no such resource.
            int id = c.getResources().getIdentifier(voter.getColor().toLowerCase(), "color",
                    c.getPackageName());
            // An unknown name and any failure while reading the colour both give a white swatch.
            try {
                if (id != 0)
                    color.setBackgroundColor(c.getResources().getColor(id));
                else
                    color.setBackgroundColor(c.getResources().getColor(R.color.white));
            } catch (Exception e) {
                color.setBackgroundColor(c.getResources().getColor(R.color.white));
            }
            mrut.setText(voter.getDead());
            dubar.setText(voter.getRepeated());
            star.setText(voter.getImportant());
            mrut.setTypeface(BaseActivity.getBraralorTypeface());
            dubar.setTypeface(BaseActivity.getBraralorTypeface());
            // Shows last name, first name, then the app's middle-name separator and the middle
            // name: "A", "B", "," and "M" give "A B, M".
            voterName.setText(voter.getLastName() + " " + voter.getFirstName()+appInfo.getMiddleNameSeperator()+" "+voter.getMiddleName());
            srn.setText(BaseActivity.braralorLabels.get("village") + "-" + voter.getVillage() + " ("+BaseActivity.braralorLabels.get("part_no")+" - "+voter.getPartNo()+") : " + voter.getSrnoWithFinal());

            if (appInfo.isPhotoAllowed())
                try {
                    // The file name uses the voter card id, or the assembly mapping when the card
                    // id is empty, with slashes turned into underscores so it stays one file name:
                    // "AB/12" gives "/v_AB_12.jpg".
                    String photoName = "/v_" + (( voter.getVcardid().isEmpty() ? voter.getAssemblyMapping().replace('/', '_') : voter.getVcardid().replace('/', '_') ) ) + ".jpg";
                    // Photos live in a folder named assembly number, underscore, part number,
                    // under photosHome.
                    String imgUrl = photosHome + "/" + voter.getAssemblyno() + "_" + voter.getPartNo()+ photoName;
                    // fall back to the booth/serial-number based photo name
                    if (!new File(imgUrl).exists())
                        imgUrl = photosHome + "/" + voter.getAssemblyno() + "_" + voter.getPartNo() + "/v_" + voter.getBoothno() + "_" + voter.getSrno() + ".jpg";
                    // When neither file exists the photo is cleared, so a reused row does not keep
                    // an earlier voter's picture.
                    if (new File(imgUrl).exists()) {
                        InputStream ims = new FileInputStream(imgUrl);
                        Drawable d = Drawable.createFromStream(ims, null);
                        ims.close();
                        photo.setImageDrawable(d);
                    }else {
                        photo.setImageDrawable(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    photo.setImageDrawable(null);
                }

        }
        return v;
    }
}
