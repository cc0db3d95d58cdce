/*
 * Builds a rules panel: a horizontally scrolling strip of ten tab buttons above a vertically
 * scrolling, word-wrapped label that shows one of ten fixed texts. initGroup creates every actor
 * and positions it from the background image's size. It then fills the luatchoi array and finally
 * shows the terms text. Each tab's click handler calls showLuatChoi with its own index into
 * luatchoi, puts itself in the disabled state and puts the other nine in the enabled state, so the
 * disabled image marks the current tab. The Mậu Binh and Tiến Lên handlers also scroll the tab
 * strip to its right or left end, and the back button hides the dialog the group was built with.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.controller.ResourceManager;

/**
 * Keeps every actor in a field so the anonymous click handlers, which run long after initGroup
 * returns, can reach the sibling tabs, the tab strip and the content label.
 */
public class GroupHuongDan extends BaseGroup {
    /**
     * Background image whose natural size becomes the group's size.
     */
    private Image bkg;
    /**
     * Ten tab buttons, each tied to one luatchoi index: Tiến Lên 0, Phỏm 1, Poker 2, Xì Tố 3,
     * Liêng 4, Ba Cây 5, Mậu Binh 6, Sâm 7, Điều Khoản 8, Xóc Đĩa 9.
     */
    private MyButton btnPolicy, btnPoker, btnLieng, btnMaubinh, btnXito,
            btnBacay, btnTienlen, btnPhom, btnSam, btnXocdia;
    private MyButton btnClose;
    /**
     * lblhuongdan is the fixed title; lblContent is the one label whose text showLuatChoi swaps.
     */
    private Label lblhuongdan;
    private Label lblContent;
    /**
     * scrollPane wraps lblContent and scrolls only vertically; scrollBTN wraps the tab Table and
     * scrolls only horizontally.
     */
    private ScrollPane scrollPane, scrollBTN;
    /**
     * Ten texts, indexed as listed for the tabs. The array is null until initGroup creates it, so
     * showLuatChoi must not run before that.
     */
    private String[] luatchoi;

    /**
     * Only forwards both arguments to BaseGroup; no child actor is created here, all of them come
     * from initGroup.
     */
    public GroupHuongDan(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Builds every child, fills luatchoi and selects the terms tab. luatchoi must be filled before
     * showLuatChoi is first called, so the array is created here before the final showLuatChoi(8).
     */
    @Override
    public void initGroup() {
        // Table
        Table table = new Table();
        // Tabs pack from the top-left and any spare width is left on the right.
        table.align(Align.topLeft);
        // The tab Table is shown through a 705 by 45 viewport placed at (22, 322), above the
        // content area.
        scrollBTN = new ScrollPane(table);
        scrollBTN.setSize(705, 45);
        // Horizontal scrolling on, vertical off. When the ten tabs together are wider than 705,
        // the strip slides sideways instead of clipping the last tabs.
        scrollBTN.setScrollingDisabled(false, true);
        scrollBTN.setPosition(22, 322);
        addActor(scrollBTN);

        // The region taken from atlasThanbai gives bkg its natural size, and the group's size is
        // read from it on the next line.
        bkg = new Image(
                ResourceManager.shared().atlasThanbai
                        .findRegion("khung_huong_dan"));
        // The group size comes from bkg. Centering imgFrame and setting the origin below both
        // read getWidth()/getHeight(), so this size must be set first.
        setSize(bkg.getWidth(), bkg.getHeight());
        // Moves bkg down 20 after the group was sized, so the group bounds keep bkg's full height.
        // bkg's top edge then sits 20 below the group's top, e.g. a height of 400 gives bkg y =
        // -20 and a top edge at 380.
        bkg.setY(bkg.getY() - 20);
        // imgFrame stays a local variable: after initGroup only its position matters, and the back
        // button's position is derived from it below.
        Image imgFrame = new Image(ResourceManager.shared().bkgchung);
        addActor(imgFrame);
        // Centers imgFrame in the group, e.g. a group 800 wide and imgFrame 760 wide gives
        // x = 400 - 380 = 20.
        imgFrame.setPosition(getWidth() / 2 - imgFrame.getWidth() / 2, getHeight() / 2
                - imgFrame.getHeight() / 2);

        // Pivot for scaling and rotation at the group's centre, e.g. a group of 800 by 400 gives
        // an origin of (400, 200).
        setOrigin(getWidth() / 2, getHeight() / 2);

        // Added after imgFrame so bkg draws on top of it.
        addActor(bkg);
        // Every tab is built the same way: a transparent region, the tahoma 18 font and white
        // text. The anonymous subclass overrides precessClicked to select that tab.
        btnPolicy = new MyButton("Điều Khoản",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Pattern shared by all ten handlers: first show the tab's text, then pass true as
                // the first setDisabled argument for this tab and false for the other nine.
                // Exactly one tab is therefore in the disabled state, which shows the image given
                // through setImgDisable.
                showLuatChoi(8);
                btnPolicy.setDisabled(true, false);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnXocdia.setDisabled(false, false);
            }
        };


        // In the disabled state the tab shows the Button_Table_huongdan region instead of the
        // transparent normal one, so the selected tab stands out. Each tab gets this same call
        // right after it is built.
        btnPolicy.setImgDisable(new TextureRegionDrawable(ResourceManager
                .shared().atlasThanbai.findRegion("Button_Table_huongdan")));
        // Only the terms tab is widened: 25 more width at the same height, e.g. a 110-wide region
        // gives 135.
        btnPolicy.setSize(btnPolicy.getWidth() + 25, btnPolicy.getHeight());

        btnPoker = new MyButton("Poker",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Poker text, index 2.
                showLuatChoi(2);
                btnPoker.setDisabled(true, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnPolicy.setDisabled(false, false);
                btnXocdia.setDisabled(false, false);
            }
        };


        btnPoker.setImgDisable(new TextureRegionDrawable(ResourceManager
                .shared().atlasThanbai.findRegion("Button_Table_huongdan")));

        btnLieng = new MyButton("Liêng",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Liêng text, index 4.
                showLuatChoi(4);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(true, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnPolicy.setDisabled(false, false);
                btnXocdia.setDisabled(false, false);
            }
        };


        btnLieng.setImgDisable(new TextureRegionDrawable(ResourceManager
                .shared().atlasThanbai.findRegion("Button_Table_huongdan")));
        btnMaubinh = new MyButton("Mậu Binh",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Mậu Binh text, index 6.
                showLuatChoi(6);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(true, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnPolicy.setDisabled(false, false);
                // Scrolls the tab strip fully to its right end. Mậu Binh is the eighth of the ten
                // cells, so the tail of the strip comes into view.
                scrollBTN.setScrollPercentX(100);
                btnXocdia.setDisabled(false, false);
            }
        };

        btnMaubinh.setImgDisable(new TextureRegionDrawable(ResourceManager
                .shared().atlasThanbai.findRegion("Button_Table_huongdan")));
        btnXito = new MyButton("Xì Tố",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Xì Tố text, index 3.
                showLuatChoi(3);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(true, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnPolicy.setDisabled(false, false);
                btnXocdia.setDisabled(false, false);
            }
        };


        btnXito.setImgDisable(new TextureRegionDrawable(ResourceManager
                .shared().atlasThanbai.findRegion("Button_Table_huongdan")));
        btnBacay = new MyButton("Ba Cây",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Ba Cây text, index 5.
                showLuatChoi(5);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(true, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnPolicy.setDisabled(false, false);
                btnXocdia.setDisabled(false, false);
            }
        };


        btnBacay.setImgDisable(new TextureRegionDrawable(ResourceManager
                .shared().atlasThanbai.findRegion("Button_Table_huongdan")));
        btnTienlen = new MyButton("Tiến Lên",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Tiến Lên text, index 0.
                showLuatChoi(0);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(true, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnPolicy.setDisabled(false, false);
                // Scrolls the strip back to its left end, where Tiến Lên is the second cell, right
                // after the terms tab.
                scrollBTN.setScrollPercentX(0);
                btnXocdia.setDisabled(false, false);
            }
        };


        btnTienlen.setImgDisable(new TextureRegionDrawable(ResourceManager
                .shared().atlasThanbai.findRegion("Button_Table_huongdan")));
        btnPhom = new MyButton("Phỏm",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Phỏm text, index 1.
                showLuatChoi(1);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(true, false);
                btnSam.setDisabled(false, true);
                btnPolicy.setDisabled(false, false);
                btnXocdia.setDisabled(false, false);
            }
        };


        btnPhom.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai
                .findRegion("Button_Table_huongdan")));
        btnSam = new MyButton("Sâm",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Sâm text, index 7.
                showLuatChoi(7);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(true, true);
                btnPolicy.setDisabled(false, false);
                btnXocdia.setDisabled(false, false);
            }
        };


        btnSam.setImgDisable(new TextureRegionDrawable(ResourceManager.shared()
                .atlasThanbai.findRegion("Button_Table_huongdan")));
        btnXocdia = new MyButton("Xóc Đĩa",
                ResourceManager.shared().atlasThanbai
                        .findRegion("button_huongdan_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Xóc Đĩa text, index 9. It is the last cell of the strip, and this handler leaves
                // the strip's scroll where it is.
                showLuatChoi(9);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, false);
                btnPolicy.setDisabled(false, false);
                btnXocdia.setDisabled(true, true);
            }
        };


        btnXocdia.setImgDisable(new TextureRegionDrawable(ResourceManager.shared()
                .atlasThanbai.findRegion("Button_Table_huongdan")));
        // Back button made from a single region, with no caption.
        btnClose = new MyButton(ResourceManager.shared().atlasThanbai
                .findRegion("Button_Back")) {

            @Override
            public void precessClicked() {
                // Hides through the dialog handed to the constructor; the group itself is not
                // removed here.
                dialog.onHide();

            }
        };

        // The same label offset of 6 goes to every tab, so the captions line up across the strip.
        btnTienlen.setYlabel(6);
        btnPhom.setYlabel(6);
        btnPoker.setYlabel(6);
        btnXito.setYlabel(6);
        btnLieng.setYlabel(6);
        btnBacay.setYlabel(6);
        btnMaubinh.setYlabel(6);
        btnSam.setYlabel(6);
        btnXocdia.setYlabel(6);
        btnPolicy.setYlabel(6);

        // Initial selection is the terms tab. This must agree with the showLuatChoi(8) call at the
        // end of initGroup, or the highlighted tab and the shown text will differ.
        btnPolicy.setDisabled(true, false);
        btnPoker.setDisabled(false, false);
        btnLieng.setDisabled(false, false);
        btnMaubinh.setDisabled(false, false);
        btnXito.setDisabled(false, false);
        btnBacay.setDisabled(false, false);
        btnTienlen.setDisabled(false, false);
        btnPhom.setDisabled(false, false);
        btnSam.setDisabled(false, false);
        btnXocdia.setDisabled(false, false);

        // Title label in the lblStyleTahoma24 style.
        lblhuongdan = new Label("HƯỚNG DẪN CHƠI GAME",
                ResourceManager.shared().lblStyleTahoma24);
        // The title spans the full group width, and the text is centered horizontally.
        lblhuongdan.setSize(getWidth(), 45);
        lblhuongdan.setColor(Color.WHITE);
        // bkg is already at y = -20, so bkg.getY() + bkg.getHeight() + 20 equals the bkg height.
        // With a 400-high bkg the title lands at y 400, on the group's top edge and outside its
        // bounds; x follows bkg's x.
        lblhuongdan.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() + 20);
        lblhuongdan.setAlignment(Align.center);
        // Places the back button in the top-left corner of imgFrame, inset 5 from the left and from
        // the top.
        btnClose.setPosition(5, imgFrame.getY() + imgFrame.getHeight()
                - btnClose.getHeight() - 5);
        // Starts empty; its text first appears with the final showLuatChoi call of initGroup.
        lblContent = new Label("", ResourceManager.shared().lblStyleTahoma18);
        scrollPane = new ScrollPane(lblContent);
        // The pane is 705 by 315 and sits at (30, -10), so it covers y from -10 to 305, below the
        // tab strip that starts at y 322.
        scrollPane.setSize(705, 315);
        scrollPane.setPosition(30, -10);
        // Horizontal scrolling off, vertical on. With wrapping enabled, long lines break at the
        // pane width and only the height grows.
        scrollPane.setScrollingDisabled(true, false);

        // The label gets the pane's size, so wrapping has a width of 705 to break at.
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        // Top-left for both the label and each line. Short texts then start at the top-left
        // instead of being centered in the 315-high area.
        lblContent.setAlignment(Align.topLeft, Align.topLeft);
        lblContent.setColor(Color.WHITE);
        lblContent.setWrap(true);
        addActor(scrollPane);

        // Chains the tabs left to right, starting at x 18 level with bkg's top. Each x is the
        // previous tab's x plus its width minus 1 or 2, and minus 0 for the last two; e.g. a
        // 100-wide Tiến Lên at 18 puts Phỏm at 117.
        btnTienlen.setPosition(18, bkg.getY() + bkg.getHeight()
                - btnTienlen.getHeight());
        btnPhom.setPosition(btnTienlen.getX() + btnTienlen.getWidth() - 1,
                btnTienlen.getY());
        btnPoker.setPosition(btnPhom.getX() + btnPhom.getWidth() - 1,
                btnPhom.getY());
        btnXito.setPosition(btnPoker.getX() + btnPoker.getWidth() - 2,
                btnPoker.getY());
        btnLieng.setPosition(btnXito.getX() + btnXito.getWidth() - 2,
                btnXito.getY());
        btnBacay.setPosition(btnLieng.getX() + btnLieng.getWidth() - 2,
                btnLieng.getY());
        btnMaubinh.setPosition(btnBacay.getX() + btnBacay.getWidth(),
                btnBacay.getY());
        btnSam.setPosition(btnMaubinh.getX() + btnMaubinh.getWidth(),
                btnMaubinh.getY());

        // Each add puts a cell in the same row, so this order is the strip's left-to-right order:
        // the terms tab first, Xóc Đĩa last.
        table.add(btnPolicy);
        table.add(btnTienlen);
        table.add(btnPhom);
        table.add(btnPoker);
        table.add(btnXito);
        table.add(btnLieng);
        table.add(btnBacay);
        table.add(btnMaubinh);
        table.add(btnSam);
        table.add(btnXocdia);

        // Adding an actor that already has a parent first removes it from that parent. This moves
        // scrollBTN after imgFrame, bkg and scrollPane in draw order, so the tabs draw above the
        // background.
        addActor(scrollBTN);

        // Added last so the title and the back button draw above the frame, the background and
        // both scroll panes.
        addActor(lblhuongdan);
        addActor(btnClose);

        // The size 10 must cover every index passed to showLuatChoi, which is 0 to 9.
        luatchoi = new String[10];
        // Index 0, Tiến Lên rules. Each newline starts a new wrapped paragraph in lblContent;
        // pieces joined without one continue the same paragraph.
        luatchoi[0] = "Rác : là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\n"
                + "Đôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\n"
                + "Sám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia, hoặc cùng giá trị với Sám cô kia nhưng có nước bài cao hơn.\n"
                + "Sảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\n"
                + "Tập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n"
                + "3 Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n"
                + "4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông."
                + " 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông."
                + " 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\n"
                + "Những kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài(hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n"
                + "* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n"
                + "* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n"
                + "* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n"
                + "* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ tiền chặt.";
        // Index 1, Phỏm.
        luatchoi[1] = "Một người có 10 quân và những người còn lại nhận 9 quân bài. Phần còn lại của bộ bài đặt vào giữa bàn\n"
                + "Người đi đầu (người có 10 quân) bỏ đi 1 lá bài rác trên tay của mình. Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n"
                + "Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n"
                + "Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n"
                + "Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.";
        // Index 2, Poker.
        luatchoi[2] = "Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, người chơi chỉ có thể thấy 2 lá bài của mình, chúng được gọi là hole card.\n"
                + "- Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm ba đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó, và chúng được gọi là community card. Đợt chia bài community cards đầu tiên sẽ là 3 lá, đợt thứ 2 và đợt chia cuối cùng, mỗi đợt là 1 lá. Và qua mỗi đợt đó, người chơi sẽ có quyền đặt cược, như vậy tính cả vòng đầu tiên, khi chỉ mới có 2 lá bài, là tổng cộng sẽ có 4 vòng cược cho các người chơi, các vòng này được gọi là betting round.";
        // Index 3, Xì Tố.
        luatchoi[3] = "Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n"
                + "+ Thứ tự đánh bài ngược chiều kim đồng hồ\n"
                + "+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngửa ra, còn 1 lá úp xuống\n"
                + "+ Tố tất cả: cược tất cả tiền bạn có. Số tiền này không vượt quá mức cược tối đa.\n"
                + "+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số tiền bằng với số tiền người trước đã Tố.\n"
                + "+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n"
                + "+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n"
                + "+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn";
        // Index 4, Liêng. The text ends with a newline, so the label gets a trailing empty line.
        luatchoi[4] = "Phải có ít nhất từ 2 người chơi để tham gia chơi Liêng. Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số tiền bằng nhau (Tiền sàn).\n"
                + "- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n"
                + "- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n"
                + "- Sau khi mọi người đặt tiền cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.\n";
        // Index 5, Ba Cây.
        luatchoi[5] = "Bộ bài Game 3 cây Online gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n"
                + "- Số lượng người chơi giới hạn: từ 2 đến 12 người.\n"
                + "- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n"
                + "- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n"
                + "- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất\n";
        // Index 6, Mậu Binh.
        luatchoi[6] = "Người chơi có 65s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n"
                + " Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n"
                + " Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng tương đương với ván bài sập làng.";
        // Index 7, Sâm. The leading newline leaves the label's first line empty.
        luatchoi[7] = "\n"
                + "1. Sơ lược về game:\n"
                + "Sâm là game bài dành cho 2-4 người chơi. Mỗi người sẽ được chia 10 lá bài. Ván bài kết thúc khi có một người hết bài, người thắng ăn hết tiền của những người còn lại.\n"
                + "Trong game Sâm bộ bài không phân biệt chất Cơ, Rô, Tép, Bích.\n"
                + "Bộ bài có giá trị bé đến lớn như sau: 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2. 3 là bé nhất, 2 là lớn nhất.\n"
                + "\n"
                + "Các bộ bài trong game Sâm:\n"
                + "-Đôi: 2 quân bài cùng giá trị: 33, 44, 77\n"
                + "-Xám cô:3 cây cùng giá trị: 777\n"
                + "-Sảnh: Có 3 cây trở lên có giá trị liên tiếp: 345, 5678\n"
                + "-Tứ quý: 4 cây cùng giá trị\n"
                + "Chủ bàn sẽ là người đánh trước, nếu không có ai báo sâm. Từ ván thứ 2 trở đi, người thắng ván trước sẽ được đánh trước. Lượt chơi theo ngược chiều kim đồng hồ. Bắt đầu ván bài người chơi được quyền báo Sâm.\n"
                + "\n"
                + "2. Cách đánh\n"
                + "\n"
                + "Những ngươi chơi khác sẽ chặt để cướp lượt hoặc thôi bỏ lượt. Khi người chơi đánh ra 1 lá bài/1 bộ bài, người chơi tiếp theo sẽ phải chặt bằng 1 lá bài/1 bộ bài có giá trị mạnh hơn. Người nào thắng ở lượt đó sẽ bắt đầu đánh lượt mới. Người chơi đã bỏ lượt có thể đánh tiếp nếu chặt được 2.\n"
                + "Người hết bài đầu tiên sẽ thắng.\n"
                + "\n"
                + "3. Luật chặt\n"
                + "Các loại bài giá trị lớn hơn, có thể chặt các loại bài nhỏ hơn\n"
                + "Sảnh QKA,JQKA là lớn nhất. Không có sảnh KA2, QKA2,...\n"
                + "Trường hợp đặc biệt: Tứ quý>2\n"
                + "\n"
                + "4. Báo Sâm\n"
                + "Sau khi chia bài người chơi có thế lựa chọn báo Sâm. Người báo Sâm nhanh nhất sẽ được đánh đầu tiên.\n"
                + "Người báo Sâm, nếu có thể đánh hết lá bài mà không bị ai chặn thì sẽ báo Sâm thành công.\n"
                + "Nếu người báo Sâm bị chặn trước khi hết bài thì sẽ báo Sâm không thành công.\n"
                + "Nếu không báo Sâm thì lượt chơi sẽ bắt đầu từ nhà cái như bình thường.";
        // Index 8, terms of use, the text shown when the group is first built.
        luatchoi[8] = "Điều khoản sử dụng:\n"
                + "Điều 1: Điều khoản chung\n"
                + "Khi bạn tải và cài đặt game này trên thiết bị di động có nghĩa bạn đã đọc và chấp nhận các điều khoản dưới đây trước khi sử dụng dịch vụ. Các điều khoản này áp dụng với mọi người chơi. Khi cần thiết chúng tôi có quyền yêu cầu bạn cung cấp các giấy tờ cá nhân và bạn có nghĩa vụ thực hiện các yêu cầu của chúng tôi để đảm bảo quyền lợi của mình. Chúng tôi có quyền thay đổi các điều khoản này bất cứ lúc nào mà không cần báo trước.\n"
                + "Điều 2: Quản lí tài khoản:\n"
                + "Bạn cần cung cấp chính xác các thông tin đăng kí như họ tên, số điện thoại, email. Tên đăng kí cần phù hợp với văn hóa, thuần phong mỹ tục của Việt Nam. Bạn phải chịu trách nhiệm bảo mật tài khoản cảu mình.\n"
                + "Điều 3: Các hành vi bị nghiêm cấm:\n"
                + "-\tGian lận, lợi dụng kẽ hở của game để chuộc lợi.\n"
                + "-\tNghiêm cấm tất cả các hình thức bán "
                + "USD"
                + " giữa các người chơi trong game dưới mọi hình thức.\n"
                + "-\t Tuyên truyền, chống phá và xuyên tạc thông tin có động cơ chính trị, tôn giáo hay phân biệt chủng tộc.\n"
                + "-\t Sử dụng các chương trình, công cụ hay hình thức nào khác để can thiệp, phá hoại hay xâm nhập vào dữ liệu của trò chơi và hệ thống máy chủ. Đăng nhập trái phép hoặc tìm cách đăng nhập trái phép cũng như gây thiệt hại cho hệ thống máy chủ của trò chơi.\n"
                + "-\tQuấy rối, làm phiền hay xúc phạm đối với người chơi khác và thành viên ban quản trị. Tuyên truyền chống phá và xuyên tạc chính quyền, thể chế chính trị và các chính sách của nhà nước.\n"
                + "-\tBàn luận về các vấn đề chính trị, tôn giáo, sắc tộc, giới tính và các chủ đề nhạy cảm khác.\n"
                + "-\t Gây rối, làm tổn hại đến uy tín của các sản phẩm trên game cũng như công ty phát hành dưới bất kỳ hình thức nào.\n"
                + " -\tQuảng cáo, tung tin rao vặt, gây nhiễu loạn thông tin.\n"
                + " -\tCác hành vi phá hoại hoặc trục lợi bất chính khác.\n"
                + "-\tSử dụng tên đăng nhập và hình ảnh đại diện không lành mạnh, mang ý nghĩa xấu, phản cảm.\n"
                + "Điều 4: Xử lý vi phạm:\n"
                + "Nếu chúng tôi phát hiện bạn vi phạm một trong các mục tại “Điều 3”, chúng tôi sẽ ngay lập tức khóa tài khoản của bạn mà không cần có thông báo trước. Đồng thời chúng tôi có thể khởi tố đối với từng trường hợp cụ thể dựa trên mức độ vi phạm. Chúng tôi cũng có thể cung cấp thông tin người vi phạm cho các cơ quan chức năng để xử lỷ theo pháp luật. Bạn có nghĩa vụ phải thực hiện đầy đủ và nghiêm túc các nội quy trong bản “Điều khoản sử dụng” này.\n"
                + "Điều 5: Giao tiếp trong game - gọi điện cho tổng đài hỗ trợ:\n"
                + "Sử dụng ngôn ngữ lịch sự, văn minh khi chat và đề nghị hỗ trợ qua hotline của game.\n";
        // Index 9, Xóc Đĩa.
        luatchoi[9] = "Luật chơi xóc đĩa:\n"
                + "1. Hệ thống làm nhà cái:\n"
                + "Người chơi vào bàn, nhà cái sẽ xóc đĩa, trong khoảng thời gian 20s người chơi có thể đặt cược vào các cửa:\n"
                + "+ Chẵn (1x1)\n"
                + "+ Lẻ (1x1)\n"
                + "+ Tứ chẵn (1x10)\n"
                + "+ Tứ lẻ (1x10)\n"
                + "+ 3 trắng 1 đỏ (1x3)\n"
                + "+ 3 đỏ 1 trắng (1x3).\n"
                + "- Thế nào là chẵn: Kết quả có 2 vị (xúc xắc) úp và 2 vị ngửa hoặc 4 vị úp hoặc 4 vị ngửa. Có thể phân biệt úp, ngửa bằng màu sắc của con xúc xắc.\n"
                + "- Thế nào là lẻ: Kết quả có 1 con úp, 3 con ngửa hoặc 1 con ngửa, 3 con úp.\n"
                + "2. Người chơi làm nhà cái:\n"
                + "- 20s đầu tiên: hệ thống sẽ xóc dĩa, để cho người chơi đặt cược, hủy cược, đặt gấp đôi, chọn mức cược.\n"
                + "- 10s tiếp theo là thời gian dành cho người chơi là nhà cái có thể chọn 1 trong các lựa chọn sau: bán cửa chẵn, bán cửa lẻ, cân hết.\n"
                + "Như nào gọi là bán cửa chẵn, bán cửa lẻ, cân hết???\n"
                + "+ Bán cửa chẵn/lẻ là: nhà cái bán hết cửa lẻ để trả lại tiền cho người chơi, không ôm cửa đó nữa. Trong trường hợp về cửa đó cũng không được ăn.\n"
                + "+ Cân hết: nhà cái cân hết nghĩa là: số tiền cược của người chơi cùng đặt vào cửa nào không về nhà cái sẽ được thu hết, số tiền ở cửa thắng thì trả cho người chơi.\n"
                + "- Trường hợp tổng số tiền thắng/thua trong ván vượt quá số tiền của nhà cái đang có thì nhà cái chỉ được nhận/mất đi số tiền mà nhà cái đang có. Số tiền còn lại hệ thống sẽ tự cân.\n"
                + "- Khi số tiền của người chơi làm nhà cái nhỏ hơn số tiền min để làm nhà cái, thì người chơi đó sẽ không được làm nhà cái nữa và nhận được alert thông báo: “bạn không đủ tiền để làm nhà cái, cần ít nhất xxx tiền để làm nhà cái của bàn cược xxx Vàng";

        // Last step. The array is filled by now, so index 8 resolves; any earlier call would throw
        // NullPointerException on the null luatchoi.
        showLuatChoi(8);
    }

    // Shows the rules text of the tab with the given index.
    private void showLuatChoi(int i) {
        // Replaces the label's whole text. i must be 0 to 9, or the array access throws
        // ArrayIndexOutOfBoundsException; every handler calls this before changing tab states.
        lblContent.setText(luatchoi[i]);
    }

}
