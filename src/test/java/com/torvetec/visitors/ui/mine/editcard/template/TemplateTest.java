/*
 * Logs in as a VIP, opens the template poster screen from the card editor, and checks that the
 * first template shows the server's name and the user's mobile. It then saves the poster with 保存图片
 * and checks the file is a PNG the same size as the poster's container.
 */
package com.torvetec.visitors.ui.mine.editcard.template;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentEditCardBinding;
import com.torvetec.visitors.databinding.FragmentTemplateOneBinding;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.mine.editcard.EditCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mine → edit card → 生成海报 (VIP): a template poster drawn with the card's data, saved as a PNG. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    @Test
    public void theFirstStyleShowsTheCardAndIsSavedAsAPng() throws IOException {
        TestUtil.login();
        // a VIP user, made here only
        UserEntity user = Injection.provideRepository().getUser();
        user.setVipType("1");
        Injection.provideRepository().saveUser(user);
        EditCardFragment card = TestUtil.startFragment(EditCardFragment.class, null);
        FragmentEditCardBinding shown = DataBindingUtil.getBinding(card.requireView());
        // The card entity must be loaded before 生成海报 is tapped, as the button acts on the loaded
        // card.
        TestUtil.waitFor("card", () -> shown.getCardEntity() != null);
        TestUtil.click(TestUtil.byText(card.requireView(), "生成海报"));
        Activity templates = TestUtil.follow(card.requireActivity());
        // No @After hook in this class, so the editor's view model is cleared here once the
        // template screen is open.
        card.getViewModelStore().clear();

        // The template screen holds several fragments; the first template is found by its class.
        TemplateOneFragment one = (TemplateOneFragment) ((FragmentActivity) templates).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TemplateOneFragment).findFirst().get();
        FragmentTemplateOneBinding poster = DataBindingUtil.getBinding(one.requireView());
        JsonObject server = TestUtil.server().card(user.getMobile());
        assertEquals(server.get("username").getAsString(), poster.tvName.getText().toString());
        assertTrue(poster.tvPhone.getText().toString().contains(user.getMobile()));

        // The file is named after the mobile with "_2"; it is deleted first so a file from an
        // earlier run cannot pass the checks.
        File saved = new File(Environment.getExternalStorageDirectory(), "visitors/card/" + user.getMobile() + "_2.png");
        saved.delete();
        TestUtil.click(TestUtil.byText(templates.getWindow().getDecorView(), "保存图片"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        byte[] png = Files.readAllBytes(saved.toPath());
        assertEquals("\u0089PNG", new String(png, 0, 4, StandardCharsets.ISO_8859_1));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // Equal width and height mean the saved image is the container drawn at its laid-out size.
        assertEquals(poster.container.getWidth(), image.getWidth());
        assertEquals(poster.container.getHeight(), image.getHeight());
    }
}
