/*
 * Loads the shared ResourceManager on the render thread and checks that every atlas region, card,
 * skin style and font glyph the code looks up exists; each assertion carries the missing name as
 * its message.
 */
package com.ralvelio.jqkpro.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.ralvelio.jqkpro.GdxTestSupport;

public class ResourceManagerTest {
	/** The region names the screens and dialogs look up, then the new code's. */
	private static final String REGIONS = "3Cay|Button_Back|Button_Cam|Button_Huy|Button_Huy_popup|Button_OK|Button_Table_huongdan|"
			+ "Button_Table_mail|Button_Tao_ban|Button_like_de_co_qua|Button_mail_trongsuot|Button_x_do|"
			+ "Chinh_sua_avata|F5|Khung_Cread|Khung_chua_thong_tin_homthu|Khung_chua_thong_tin_the_nap|"
			+ "Khung_thong_tin|Lieng|Mau_Binh|Phom|Poker|Room_Full|Room_shadow|Tien_Len|Viet_thong_tin|Xi_to|"
			+ "back-Ground|back-avar|back-menu|back_menu|back_room|banbe|bkg_chon_mang|bkg_dialog_nhan_thuong|"
			+ "bkg_doithuong|bkg_doitien|bkg_lg1|bkg_menh_gia_the_cao|bkg_sobai|bkg_time_datcuoc|"
			+ "bkg_time_nanbai|bkg_time_xepbai|bkg_time_xincho|box_notify|box_path|btn_notify|btn_table_tt|"
			+ "btn_trongsuot|btn_x_vuong|btnback|button_SMS|button_huongdan_trongsuot|caidat|cardmo|choingay|"
			+ "choingay2|dangnhapdangky|doi_mat_khau|doithuong|doitien|edit-mail|edit-phone|f1|f2|face|"
			+ "hieu ung_icon_bia|hieu ung_icon_ca chua|hieu ung_icon_deptong|hieu ung_icon_hoa hong|"
			+ "hieu ung_icon_luudan|huongdan|icon_sothu|icon_thu_dong|icon_thu_mo|khung_chua_napthe|"
			+ "khung_chua_thong_tin|khung_chua_thong_tin_thuong|khung_huong_dan|khung_moichoi|khung_nen_loa|"
			+ "km|lock|lound|nap|nhanthuong|samloc|setting|shit|tab_chon_mang|tab_homthu1|tab_homthu2|"
			+ "tab_room|taoban|thanh_trang_thai_moichoi|thong_tin_nguoi_choi|time_auto|toiban|trogiup|v1|v2|"
			+ "vongdo|x|xocdia|xu_free|xu_vip|"
			+ "checkbox_on|checkbox_off|star|white|bkg_avata|bkgchung|bkg_popup";

	@Test
	public void everyRegionStyleAndLetterTheCodeUsesIsThere() {
		// shared() is reached through onRender because libGDX creates textures only on the GL
		// thread that renders.
		ResourceManager r = GdxTestSupport.onRender(() -> ResourceManager.shared());
		// The bar is escaped because split takes a regular expression, where a lone | matches the
		// empty string and would cut the list into single characters.
		for (String name : REGIONS.split("\\|")) {
			assertNotNull(name, r.atlasThanbai.findRegion(name));
		}
		// There are 53 regions, indices 0 to 52, and Card draws index 52 for any id out of range.
		assertEquals(53, r.card.length);
		for (int i = 0; i < r.card.length; i++) {
			assertNotNull("card " + i, r.card[i]);
		}
		assertNotNull(r.skinThanbai.get("taoban-horizontal", Slider.SliderStyle.class));
		assertNotNull(r.skinThanbai.get("default", ScrollPane.ScrollPaneStyle.class));
		assertNotNull(r.skinThanbai.getDrawable("bkg_avata"));
		// Spaces are stripped before the loop but commas stay, so the comma glyph is checked along
		// with each accented letter.
		for (char c : "Đổi thưởng, Hủy tất cả, Xin Chờ, THẺ CÀO, ỹ Ỵ".replace(" ", "").toCharArray()) {
			assertNotNull("glyph " + c, r.fonttahoma18.getData().getGlyph(c));
		}
	}
}
